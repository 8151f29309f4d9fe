package unnamed;

import android.util.Log;

import com.cydevex.digital.direction.directionfinder.ui.fragments.permission.SplashPermissionFragment;

/**
 * Answer of the permission screen's splash interstitial load: loaded or not, the pending timeout is
 * dropped and the buttons are shown (once).
 */
public final class PermissionAdCallback implements InterstitialCallback {
    public final SplashPermissionFragment fragment;

    public PermissionAdCallback(SplashPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        adsDone();
    }

    @Override
    public void onAdFailedToLoad(String error) {
        adsDone();
    }

    private void adsDone() {
        SplashRunnable fallbackTask = fragment.fallbackTask;
        if (fallbackTask != null) {
            fragment.handler.removeCallbacks(fallbackTask);
        }
        if (!fragment.permissionChecked && fragment.isAdded()) {
            fragment.permissionChecked = true;
            Log.e(fragment.logTag, "Ads load completed (either success or failure) — enabling buttons.");
            fragment.showButtons();
        }
    }
}
