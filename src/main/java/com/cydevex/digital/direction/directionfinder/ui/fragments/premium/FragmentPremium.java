/*
 * Premium plan picker. initOnce observes the billing controller's g LiveData with
 * PremiumClickHandler case 3. It gives the weekly, monthly and yearly plan layouts
 * PremiumPlanClickListener cases 0, 1 and 2, and wires close, continue and terms through the click
 * wrappers. selectPlan resets the screen to the yearly plan: it fills the yearly background,
 * outlines the other two, checks only the yearly radio and records selectedPlan as 2. It also
 * hides the offer label and shows the note only when showNote is set. Home and back pop from this
 * destination.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.premium;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.Binding;
import unnamed.ClickListenerWrapper;
import unnamed.ClickAction;
import unnamed.ObserverWrapper;
import unnamed.PremiumBinding;
import unnamed.PremiumClickHandler;
import unnamed.PremiumPlanClickListener;

public final class FragmentPremium extends BaseFragment<PremiumBinding> {

    /**
     * Text placed in noteLabel by selectPlan; empty until something assigns it.
     */
    public String noteText = "";
    public boolean isMonthly;
    /**
     * Set to 2 by selectPlan, the same index the yearly layout's listener receives in initOnce.
     */
    public int selectedPlan;
    /**
     * False by default, which leaves the note label GONE after selectPlan.
     */
    public boolean showNote;

    public String priceWeekly = "";
    public String priceMonthly = "";
    public String priceYearly = "";
    public String priceTrial = "";

    public FragmentPremium() {
        super(R.layout.fragment_premium);
    }

    @Override
    public final void onHomePressed() {
        popFrom(R.id.fragmentPremium);
    }

    @Override
    public final void onBackPressed() {
        popFrom(R.id.fragmentPremium);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initOnce() {
        LiveData liveData = this.pendingActions.getBillingController().g;
        PremiumClickHandler changeCallback = new PremiumClickHandler(this, 3);
        // Observed with the fragment as owner, so it stays registered until the fragment is
        // destroyed, not just its view.
        liveData.observe(this, new ObserverWrapper(8, changeCallback));

        Binding binding = this.binding;
        binding.getClass();
        PremiumBinding content = (PremiumBinding) binding;

        // Listener indexes follow the layouts: 0 weekly, 1 monthly, 2 yearly.
        content.weeklyPlanLayout.setOnClickListener(new PremiumPlanClickListener(this, 0));
        content.monthlyPlanLayout.setOnClickListener(new PremiumPlanClickListener(this, 1));
        content.yearlyPlanLayout.setOnClickListener(new PremiumPlanClickListener(this, 2));

        View closeButton = content.closeButton;
        closeButton.getClass();
        PremiumClickHandler closeClickHandler = new PremiumClickHandler(this, 0);
        closeButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(closeClickHandler, 15), 3));

        View continueButton = content.continueButton;
        continueButton.getClass();
        PremiumClickHandler continueClickHandler = new PremiumClickHandler(this, 1);
        continueButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(continueClickHandler, 15), 3));

        View termsText = content.termsText;
        termsText.getClass();
        PremiumClickHandler termsClickHandler = new PremiumClickHandler(this, 2);
        termsText.setOnClickListener(new ClickListenerWrapper(new ClickAction(termsClickHandler, 15), 3));
    }

    public final void selectPlan() {
        // Each binding read is preceded by getClass(), which only throws if the binding is null.
        Binding binding = this.binding;
        binding.getClass();
        ((PremiumBinding) binding).termsText.setText(getString(R.string.term_and_condition_cancel_any_timee));

        Binding binding2 = this.binding;
        binding2.getClass();
        ((PremiumBinding) binding2).offerLabel.setVisibility(View.GONE);

        Binding binding3 = this.binding;
        binding3.getClass();
        View view = ((PremiumBinding) binding3).noteLabel;
        view.getClass();
        // 0 is View.VISIBLE and 8 is View.GONE.
        view.setVisibility(showNote ? 0 : 8);

        Binding binding4 = this.binding;
        binding4.getClass();
        ((PremiumBinding) binding4).noteLabel.setText(this.noteText);

        Binding binding5 = this.binding;
        binding5.getClass();
        CompoundButton firstButton = ((PremiumBinding) binding5).yearlyRadio;
        firstButton.getClass();

        Binding binding6 = this.binding;
        binding6.getClass();
        CompoundButton secondButton = ((PremiumBinding) binding6).monthlyRadio;
        secondButton.getClass();

        Binding binding7 = this.binding;
        binding7.getClass();
        CompoundButton thirdButton = ((PremiumBinding) binding7).weeklyRadio;
        thirdButton.getClass();

        // The radios are set by hand, so after this call only yearly is checked and monthly and
        // weekly are off.
        firstButton.setChecked(true);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        this.selectedPlan = 2;

        // The yearly layout gets the filled outline and the other two the plain outline, so the
        // highlight follows the checked radio.
        Binding binding8 = this.binding;
        binding8.getClass();
        ((PremiumBinding) binding8).monthlyPlanLayout.setBackground(
                getHostActivity().getDrawable(R.drawable.bg_parant_prem_btn_outline_shape)
        );

        Binding binding9 = this.binding;
        binding9.getClass();
        ((PremiumBinding) binding9).yearlyPlanLayout.setBackground(
                getHostActivity().getDrawable(R.drawable.bg_parant_prem_btn_filled_outline_shape)
        );

        Binding binding10 = this.binding;
        binding10.getClass();
        ((PremiumBinding) binding10).weeklyPlanLayout.setBackground(
                getHostActivity().getDrawable(R.drawable.bg_parant_prem_btn_outline_shape)
        );
    }
}
