package unnamed;

import android.content.SharedPreferences;
import android.view.View;


import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.onboarding.OnBoardingFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the onboarding screen: 0 the native ad's loading state, 1 the loaded ad, 2 a load
 * error, 3 a change of the settings (a purchase hides the ad).
 */
public final class OnBoardingCallback implements Function1<Object, Unit> {
    public final OnBoardingFragment fragment;
    public final int tag;

    public OnBoardingCallback(OnBoardingFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Unit invoke(Object value) {
        OnBoardingBinding binding = fragment.binding;
        if (!fragment.isAdded() || binding == null) {
            return Unit.INSTANCE;
        }
        switch (tag) {
            case 0:
                binding.adLoading.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 1:
                binding.adLoading.setVisibility(View.GONE);
                if (value instanceof NativeAd && !fragment.pendingActions.getPreferences().isPremium()) {
                    binding.nativeAdView.setNativeAd((NativeAd) value);
                    binding.nativeAdView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                binding.adLoading.setVisibility(View.GONE);
                binding.nativeAdView.setVisibility(View.GONE);
                break;
            default:
                if (fragment.pendingActions.getPreferences().isPremium()) {
                    binding.adLoading.setVisibility(View.GONE);
                    binding.nativeAdView.setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Ends the language part of the start-up flow: marks the language as changed and tells
     * EntranceActivity, which recreates itself in the chosen language and shows the premium offer.
     */
    public static void finishLanguageStep(BaseFragment<?> fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        SharedPreferences.Editor editor = fragment.appContainer.getPreferences().preferences.edit();
        editor.putBoolean("languageChangedKey", true);
        editor.apply();
        fragment.appContainer.getAppState().languageResult.setValue(true);
    }
}
