/*
 * Screen for managing a subscription. Home and back both pop the navigation stack from this
 * screen's own destination, and setupViews does nothing. initOnce gives the back and manage
 * buttons the same listener type, told apart by case index 0 and 1.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.manageSub;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.Binding;
import unnamed.ManageSubscriptionBinding;
import unnamed.SubscriptionClickListener;

public final class FragmentManageSubscription extends BaseFragment<ManageSubscriptionBinding> {
    public FragmentManageSubscription() {
        super(R.layout.fragment_manag_subscription);
    }

    @Override
    public final void onHomePressed() {
        popFrom(R.id.fragmentManageSubscription);
    }

    @Override
    public final void onBackPressed() {
        popFrom(R.id.fragmentManageSubscription);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initOnce() {
        Binding binding = this.binding;
        // getClass() is used only as a null check: it throws if the binding is null, before any
        // listener is set.
        binding.getClass();
        ((ManageSubscriptionBinding) binding).backButton.setOnClickListener(new SubscriptionClickListener(this, 0));
        Binding binding1 = this.binding;
        binding1.getClass();
        ((ManageSubscriptionBinding) binding1).manageButton.setOnClickListener(new SubscriptionClickListener(this, 1));
    }
}
