/*
 * Binds the five views of the start-up premium offer from the inflated root. It then tags the root
 * with this object under R.id.dataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of fragment_splash_premium: the premium offer of the start-up flow. */
public final class PremiumViews extends Binding {
    public final View shimmerLayout;
    public final View closeButton;
    /**
     * Only continueButton is typed as MaterialButton and priceDescription as TextView; the other
     * three are plain View.
     */
    public final MaterialButton continueButton;
    public final View termsButton;
    public final TextView priceDescription;

    public PremiumViews(View root) {
        super(root, 0, null);
        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        closeButton = root.findViewById(R.id.closeButton);
        continueButton = root.findViewById(R.id.continueButton);
        termsButton = root.findViewById(R.id.termsButton);
        priceDescription = root.findViewById(R.id.priceDescription);
        root.setTag(R.id.dataBinding, this);
    }
}
