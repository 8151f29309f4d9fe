/*
 * Finds the offer screen's close button, Lottie animation, banner text, continue action and terms
 * link by id, then tags the root view with the binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_new_year_premium. */
public final class NewYearPremiumBinding extends Binding {
    public final Button closeButton;
    public final LottieAnimationView animationView;
    public final TextView bannerView;
    /**
     * Typed as a MaterialTextView, not a Button, so code that casts or styles it must use that
     * type.
     */
    public final MaterialTextView continueButton;
    public final TextView termsButton;

    public NewYearPremiumBinding(View root) {
        super(root, 0, null);
        closeButton = root.findViewById(R.id.closeButton);
        animationView = root.findViewById(R.id.animationView);
        bannerView = root.findViewById(R.id.bannerView);
        continueButton = root.findViewById(R.id.continueButton);
        termsButton = root.findViewById(R.id.termsButton);
        root.setTag(R.id.dataBinding, this);
    }
}
