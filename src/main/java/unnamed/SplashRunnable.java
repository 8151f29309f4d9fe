package unnamed;

import android.util.Log;

import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.splash.SplashFragment;

/**
 * Timeouts of the splash screens (kind 1): on the permission screen the buttons are shown when the
 * ads have not answered in time; on the splash the flow goes on without waiting for the ads.
 */
public final class SplashRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public SplashRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment instanceof SplashPermissionFragment) {
            SplashPermissionFragment permissionFragment = (SplashPermissionFragment) fragment;
            // Shown only once, whichever of the timeout and the ad answer comes first.
            if (!permissionFragment.permissionChecked) {
                permissionFragment.permissionChecked = true;
                Log.e(permissionFragment.logTag, "Ads timeout — enabling buttons.");
                permissionFragment.showButtons();
            }
        } else {
            SplashFragment splashFragment = (SplashFragment) fragment;
            Log.e(splashFragment.logTag, "Ads timeout — moving on.");
            splashFragment.proceedToNext();
        }
    }
}
