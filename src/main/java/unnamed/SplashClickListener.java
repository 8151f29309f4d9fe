package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;

/** Buttons of the permission screen: 0 allow asks for the location permission, 1 skip goes on. */
public final class SplashClickListener implements View.OnClickListener {
    public final SplashPermissionFragment fragment;
    public final int tag;

    public SplashClickListener(SplashPermissionFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (tag == 0) {
            fragment.permissionLauncher.launch(fragment.permissions[0]);
        } else {
            fragment.showSplashInterstitial();
        }
    }
}
