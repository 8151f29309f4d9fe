package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragment;

import kotlin.Unit;

/**
 * The qibla selection's callbacks: 0 (native ad loading) and 1 (native ad state) show the select
 * button and show the ad area while an ad loads or is there; 2 (the select button) saves the
 * picked style, shows or counts toward the selection interstitial, and leaves the screen.
 */
public final class ViewListener implements ValueTransform {
    public final SelectionQiblaFragment fragment;
    public final int tag;

    public ViewListener(SelectionQiblaFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        switch (tag) {
            case 0:
                fragment.setVisibilities(View.VISIBLE, Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 1:
                fragment.setVisibilities(View.VISIBLE, value != null ? View.VISIBLE : View.GONE);
                break;
            default:
                SharedPreferences.Editor editor = fragment.pendingActions.getPreferences().preferences.edit();
                editor.putInt("qibla_position", fragment.selectedIndex);
                editor.apply();
                AdManager ads = fragment.pendingActions.getInterstitialAds();
                // A held ad is shown; otherwise every interCounterLimit-th tap loads one.
                if (ads.isAdAvailable()) {
                    ads.showInterstitialAd(fragment.getActivity(), InterAdKey.CompassSelection, null);
                    RemoteFlags.interCounter++;
                } else if (RemoteFlags.interCounter >= RemoteFlags.interCounterLimit) {
                    RemoteFlags.interCounter = 1;
                    ads.loadInterstitialAd(InterAdKey.CompassSelection, null);
                } else {
                    RemoteFlags.interCounter++;
                }
                fragment.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
