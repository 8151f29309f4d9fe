package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;

/**
 * Result of the location permission request (tag 9): granted or not, the start-up flow goes on
 * through the splash interstitial.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback<Boolean> {
    public final SplashPermissionFragment fragment;
    public final int tag;

    public ResultCallbackAdapter(SplashPermissionFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("SplashPermission", "location permission granted: " + granted);
        fragment.showSplashInterstitial();
    }
}
