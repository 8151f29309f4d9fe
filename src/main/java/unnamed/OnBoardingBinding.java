/*
 * Looks up the onboarding screen's continue button, ad spinner and medium native ad view, and tags
 * the root. OnBoardingCallback toggles the spinner and ad view as the ad loads, fails or premium
 * is bought.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui.AdNativeMediumView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of fragment_on_boarding. */
public final class OnBoardingBinding extends Binding {
    public final Button continueButton;
    public final ProgressBar adLoading;
    public final AdNativeMediumView nativeAdView;

    public OnBoardingBinding(View root) {
        super(root, 0, null);
        continueButton = root.findViewById(R.id.continueButton);
        adLoading = root.findViewById(R.id.adLoading);
        // The field name differs from its layout id, nativeAdOnboarding, so searches by id must
        // use that id.
        nativeAdView = root.findViewById(R.id.nativeAdOnboarding);
        root.setTag(R.id.dataBinding, this);
    }
}
