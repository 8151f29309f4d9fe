/*
 * Observes the exit screen's native ad. Tag 0 follows the loading flag and shows or hides the
 * loading text. Tag 1 inserts a loaded NativeAd into the ad container. Both read the fragment's
 * current binding on every value.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui.AdNativeExitView;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.ExitDialogFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

/**
 * The exit screen's native ad observers: 0 follows the loading state, 1 shows a loaded ad.
 */
public final class FragmentObserver implements ValueTransform {
    public final ExitDialogFragment fragment;
    public final int tag;

    public FragmentObserver(ExitDialogFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        ExitDialogBinding binding = fragment.binding;
        // Values that arrive after the view is gone are dropped.
        if (binding != null) {
            // Only Boolean.TRUE shows the loading text; false, null or any other value hides it.
            if (tag == 0) {
                binding.adLoadingText.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            } else if (value instanceof NativeAd) {
                AdNativeExitView adView = new AdNativeExitView(binding.adContainer.getContext());
                adView.setNativeAd((NativeAd) value);
                // Clearing the container first keeps a second ad from stacking on top of the
                // first.
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(adView);
                binding.adContainer.setVisibility(View.VISIBLE);
                // Once the ad is shown, the loading text is hidden even if the loading flag has
                // not yet changed.
                binding.adLoadingText.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
