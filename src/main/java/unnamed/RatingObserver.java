/*
 * Reacts to values posted to the rating screen. Tag 1 shows the loading text only while the value
 * is Boolean true. Tag 2 puts a new native ad view, holding the posted ad, into the container,
 * replacing any earlier one, and hides the loading text. Any other tag, or a call after the
 * binding is cleared, changes nothing and still returns Unit.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui.AdNativeExitView;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.RatingFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

/**
 * The rating screen's observers: 0 the app state event (only received), 1 the native ad's loading
 * state, 2 a loaded native ad.
 */
public final class RatingObserver implements ValueTransform {
    public final RatingFragment fragment;
    public final int tag;

    public RatingObserver(RatingFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        RatingBinding binding = fragment.binding;
        if (binding != null) {
            if (tag == 1) {
                // Boolean.TRUE.equals treats null or any non-Boolean value as false, so those hide
                // the text.
                binding.adLoadingText.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            } else if (tag == 2 && value instanceof NativeAd) {
                AdNativeExitView adView = new AdNativeExitView(binding.adContainer.getContext());
                adView.setNativeAd((NativeAd) value);
                // Clearing first keeps one ad view in the container when several ads arrive.
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(adView);
                binding.adContainer.setVisibility(View.VISIBLE);
                binding.adLoadingText.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
