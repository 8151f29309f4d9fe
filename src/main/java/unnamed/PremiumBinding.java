/*
 * Looks up the fourteen views of the premium screen by id once, from the inflated root, and keeps
 * them in final fields for the screen and its plan listeners. It passes 0 and null to the Binding
 * constructor, then tags the root with itself under R.id.dataBinding, so the binding can be found
 * again from the root view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_premium. */
public final class PremiumBinding extends Binding {
    public final Button closeButton;
    public final TextView offerLabel;
    /**
     * Each plan has a layout, a radio and a price text. PremiumPlanClickListener checks one radio
     * and fills one layout per tap.
     */
    public final LinearLayout weeklyPlanLayout;
    public final RadioButton weeklyRadio;
    public final TextView priceTrialView;
    public final LinearLayout monthlyPlanLayout;
    public final RadioButton monthlyRadio;
    public final TextView priceMonthlyView;
    public final LinearLayout yearlyPlanLayout;
    public final RadioButton yearlyRadio;
    public final TextView priceYearlyView;
    public final TextView noteLabel;
    public final Button continueButton;
    public final TextView termsText;

    public PremiumBinding(View root) {
        super(root, 0, null);
        // findViewById returns null for an id not found under root, so a layout without that view
        // leaves its field null.
        closeButton = root.findViewById(R.id.closeButton);
        offerLabel = root.findViewById(R.id.offerLabel);
        weeklyPlanLayout = root.findViewById(R.id.weeklyPlanLayout);
        weeklyRadio = root.findViewById(R.id.weeklyRadio);
        priceTrialView = root.findViewById(R.id.priceTrialView);
        monthlyPlanLayout = root.findViewById(R.id.monthlyPlanLayout);
        monthlyRadio = root.findViewById(R.id.monthlyRadio);
        priceMonthlyView = root.findViewById(R.id.priceMonthlyView);
        yearlyPlanLayout = root.findViewById(R.id.yearlyPlanLayout);
        yearlyRadio = root.findViewById(R.id.yearlyRadio);
        priceYearlyView = root.findViewById(R.id.priceYearlyView);
        noteLabel = root.findViewById(R.id.noteLabel);
        continueButton = root.findViewById(R.id.continueButton);
        termsText = root.findViewById(R.id.termsText);
        // The tag is set last, after every field is assigned.
        root.setTag(R.id.dataBinding, this);
    }
}
