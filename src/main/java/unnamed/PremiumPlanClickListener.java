package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentPremium;

/**
 * A tap on a plan of the premium screen (0 weekly, 1 monthly, 2 yearly): its radio is checked, its
 * layout gets the filled background and selectedPlan the code the continue button buys (3 weekly,
 * 1 monthly, 2 yearly). The trial note shows for the weekly and yearly plans when they have one.
 */
public final class PremiumPlanClickListener implements View.OnClickListener {
    public final FragmentPremium fragment;
    public final int index;

    public PremiumPlanClickListener(FragmentPremium fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PremiumBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        fragment.selectedPlan = index == 0 ? 3 : index;
        binding.weeklyRadio.setChecked(index == 0);
        binding.monthlyRadio.setChecked(index == 1);
        binding.yearlyRadio.setChecked(index == 2);
        binding.weeklyPlanLayout.setBackgroundResource(index == 0 ? R.drawable.bg_parant_prem_btn_filled_outline_shape : R.drawable.bg_parant_prem_btn_outline_shape);
        binding.monthlyPlanLayout.setBackgroundResource(index == 1 ? R.drawable.bg_parant_prem_btn_filled_outline_shape : R.drawable.bg_parant_prem_btn_outline_shape);
        binding.yearlyPlanLayout.setBackgroundResource(index == 2 ? R.drawable.bg_parant_prem_btn_filled_outline_shape : R.drawable.bg_parant_prem_btn_outline_shape);
        boolean note = index == 0 ? fragment.isMonthly : index == 2 && fragment.showNote;
        binding.noteLabel.setVisibility(note ? View.VISIBLE : View.GONE);
        binding.noteLabel.setText(index == 0 ? fragment.priceWeekly : fragment.noteText);
    }
}
