/*
 * Serves a FragmentCompassChips both as a Boolean activity-result callback and as the tab
 * configuration strategy for its TabLayoutMediator.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class CompassChipsCallbacks implements ActivityResultCallback<Boolean>, TabLayoutMediator.TabConfigurationStrategy {
    public final FragmentCompassChips fragment;

    public CompassChipsCallbacks(FragmentCompassChips fragmentCompassChips) {
        this.fragment = fragmentCompassChips;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        boolean isGranted = obj.booleanValue();
        FragmentCompassChips chips = this.fragment;
        // A true result calls setAds. A false result instead loads a COMPASS_CHIPS banner into a
        // newly created AdView, and this is skipped when the fragment has no context.
        if (isGranted) {
            chips.setAds();
            return;
        }
        Context context = chips.getContext();
        if (context != null) {
            AdView adView = new AdView(context);
            chips.getBannerAdViewModel().loadBannerAd(adView, BannerAdKey.COMPASS_CHIPS);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab i takes entry i of tabTitles from the ChipsTabData returned by
        // getLazyAdHelper().getValue(), so that collection must hold a title for every tab
        // position.
        tab.setText((CharSequence) ((ChipsTabData) this.fragment.getLazyAdHelper().getValue()).tabTitles.get(i));
    }
}
