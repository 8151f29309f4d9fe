/*
 * Shows the privacy policy layout with two buttons. Each button gets a PrivacyClickListener that
 * holds this fragment and index 0 or 1. Home and back both call popFrom with this screen's own
 * destination id.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.FragmentPrivacyPolicyBinding;
import unnamed.PrivacyClickListener;

public final class PrivacyPolicyFragment extends BaseFragment<FragmentPrivacyPolicyBinding> {
    public PrivacyPolicyFragment() {
        super(R.layout.fragment_privacy_policy);
    }

    /**
     * Home and back both leave this screen while it is the current destination.
     */
    @Override
    public final void onHomePressed() {
        this.popFrom(R.id.privacyPolicyFragment);
    }

    @Override
    public final void onBackPressed() {
        this.popFrom(R.id.privacyPolicyFragment);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initOnce() {
        // The index is the only difference between the two listeners: 0 belongs to primaryBtn and
        // 1 to secondaryBtn.
        this.binding.primaryBtn.setOnClickListener(new PrivacyClickListener(this, 0));
        this.binding.secondaryBtn.setOnClickListener(new PrivacyClickListener(this, 1));
    }
}
