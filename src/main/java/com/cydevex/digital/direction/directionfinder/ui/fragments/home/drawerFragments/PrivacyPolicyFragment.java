/*
 * Shows the privacy policy screen on the fragment_privacy_policy layout. setupViews attaches an
 * OpenPolicyClickListener to the open button and a PrivacyPolicyBackClickListener to the back
 * button, each given this fragment. Up and back navigation both call navigateTo with the
 * fragment's own destination id.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments;

import androidx.databinding.ViewDataBinding;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment;

import callbacks.OpenPolicyClickListener;
import callbacks.PrivacyPolicyBackClickListener;

import databinding.FragmentPrivacyPolicyBinding;

public final class PrivacyPolicyFragment extends BaseFragment<FragmentPrivacyPolicyBinding> {

    /**
     * The same destination id is used for up and back, so a change to one must be copied to the
     * other.
     */
    @Override
    public final void navigateUp() {
        navigateTo(R.id.privacyPolicyFragment);
    }

    @Override
    public final void onBackPressed() {
        navigateTo(R.id.privacyPolicyFragment);
    }

    public PrivacyPolicyFragment() {
        super(R.layout.fragment_privacy_policy);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void setupViews() {
        ViewDataBinding viewDataBinding = this.binding;
        ((FragmentPrivacyPolicyBinding) viewDataBinding).openPolicyButton.setOnClickListener(new OpenPolicyClickListener(this));
        ViewDataBinding viewDataBinding2 = this.binding;
        ((FragmentPrivacyPolicyBinding) viewDataBinding2).backButton.setOnClickListener(new PrivacyPolicyBackClickListener(this));
    }
}
