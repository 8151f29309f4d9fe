/*
 * Callback for the splash premium screen that handles purchase results and interstitial ad events
 * for a SplashPremiumFragment. A successful purchase stores premium status in preferences and
 * sends the entrance activity to the main screen, while a failed purchase does nothing. The ad
 * loaded, impression and dismissed callbacks are empty. showSplashAd asks the fragment's
 * interstitial helper to show the SplashPremium ad.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;
import com.hypersoft.billing.interfaces.OnPurchaseListener;

public final class SplashPremiumAdListener implements OnPurchaseListener, InterstitialCallback {

    public final int mode;

    public final SplashPremiumFragment fragment;

    public SplashPremiumAdListener(SplashPremiumFragment splashPremiumFragment, int i) {
        this.mode = i;
        this.fragment = splashPremiumFragment;
    }

    @Override
    public void onAdDismissed() {
    }

    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onPurchaseResult(boolean z, String str) {
        int i = this.mode;
        SplashPremiumFragment splashPremiumFragment = this.fragment;
        // A null message throws a NullPointerException before the result is handled.
        str.getClass();
        // Every mode takes the same branch, because case 0 and default share it.
        switch (i) {
            case 0:
            default:
                if (z) {
                    splashPremiumFragment.pendingActions.getPreferences().setPremium(true);
                    FragmentActivity activity = splashPremiumFragment.getActivity();
                    // The activity is cast to EntranceActivity. A detached fragment returns a null
                    // activity, which throws here.
                    activity.getClass();
                    ((EntranceActivity) activity).navigateToMain();
                    return;
                }
                return;
        }
    }

    public void showSplashAd() {
        SplashPremiumFragment splashPremiumFragment = this.fragment;
        splashPremiumFragment.pendingActions.getSplashPremiumInterAd().showInterstitialAd(splashPremiumFragment.getActivity(), InterAdKey.SplashPremium, null);
    }
}
