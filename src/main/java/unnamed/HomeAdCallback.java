package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;

/**
 * Callback of the home screen's interstitial. A finished load (either way) ends the ad check that
 * proceedRunnable polls; when the shown ad is over, the loading state is cleared and the pending
 * navigation runs 300 ms later.
 */
public final class HomeAdCallback implements InterstitialCallback {
    public final MainScreenFragment fragment;

    public HomeAdCallback(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.setAdsEnabled(true);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        fragment.setAdsEnabled(true);
    }

    @Override
    public void onAdDismissed() {
        PreferencesRepository presenter = fragment.pendingActions.getAppState();
        presenter.loadingVisible.setValue(false);
        presenter.isAdShowing = false;
        MainScreenFragment.runDelayed(300L, new MainScreenCallback(fragment, 4));
    }
}
