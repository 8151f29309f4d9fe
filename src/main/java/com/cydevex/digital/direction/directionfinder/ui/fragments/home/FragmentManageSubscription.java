/*
 * Shows the subscription management screen on the fragment_manag_subscription layout. setupViews
 * hands this fragment to the listeners on the back and manage buttons. Up and back navigation both
 * call navigateTo with this screen's own destination id.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home;

import androidx.databinding.ViewDataBinding;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment;

import databinding.FragmentManagSubscriptionBinding;

import handlers.SubscriptionActionClickListener;
import handlers.SubscriptionBackClickListener;

public final class FragmentManageSubscription extends BaseFragment<FragmentManagSubscriptionBinding> {

    /**
     * Up and back share the same navigateTo call, so changing the target here means changing
     * onBackPressed as well.
     */
    @Override
    public final void navigateUp() {
        navigateTo(R.id.fragmentManageSubscription);
    }

    @Override
    public final void onBackPressed() {
        navigateTo(R.id.fragmentManageSubscription);
    }

    public FragmentManageSubscription() {
        super(R.layout.fragment_manag_subscription);
    }

    /**
     * Empty, because all wiring for this screen happens in setupViews.
     */
    @Override
    public final void onViewReady() {
    }

    @Override
    public final void setupViews() {
        ViewDataBinding viewDataBinding = this.binding;
        ((FragmentManagSubscriptionBinding) viewDataBinding).backButton.setOnClickListener(new SubscriptionBackClickListener(this));
        ViewDataBinding viewDataBinding2 = this.binding;
        ((FragmentManagSubscriptionBinding) viewDataBinding2).manageButton.setOnClickListener(new SubscriptionActionClickListener(0, this));
    }
}
