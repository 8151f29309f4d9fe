/*
 * Sets up the settings drawer on the nav_drawer layout. setupViews first calls n_2.w with
 * "home_setting". It then attaches listeners to each menu row and the settings switch, writes the
 * version label, and shows or hides the subscription row based on the shared repository's premium
 * state. Up and back both call navigateTo with the drawer's own destination id, and onViewReady
 * does nothing.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments;

import androidx.appcompat.widget.n_2;
import androidx.databinding.ViewDataBinding;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment;

import callbacks.FeedbackClickListener;
import callbacks.MoreAppsClickListener;
import callbacks.PrivacyPolicyClickListener;
import callbacks.RateUsClickListener;
import callbacks.SettingSwitchListener;

import databinding.NavDrawerBinding;

import handlers.LanguageClickListener;
import handlers.PremiumClickListener;
import handlers.SubscriptionClickListener;

import listeners.ShareClickListener;

import util.StringUtils;

public final class DrawerFragment extends BaseFragment<NavDrawerBinding> {

    /**
     * Up and back run the same navigateTo call, so a change to one must be copied to the other.
     */
    @Override
    public final void navigateUp() {
        navigateTo(R.id.drawerFragment);
    }

    @Override
    public final void onBackPressed() {
        navigateTo(R.id.drawerFragment);
    }

    public DrawerFragment() {
        super(R.layout.nav_drawer);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void setupViews() {
        n_2.w("home_setting");
        ViewDataBinding viewDataBinding = this.binding;
        ((NavDrawerBinding) viewDataBinding).languageItem.setOnClickListener(new LanguageClickListener(this, 1));
        ViewDataBinding viewDataBinding2 = this.binding;
        ((NavDrawerBinding) viewDataBinding2).subscriptionItem.setOnClickListener(new SubscriptionClickListener(this, 1));
        ViewDataBinding viewDataBinding3 = this.binding;
        ((NavDrawerBinding) viewDataBinding3).premiumItem.setOnClickListener(new PremiumClickListener(1, this));
        ViewDataBinding viewDataBinding4 = this.binding;
        ((NavDrawerBinding) viewDataBinding4).privacyPolicyItem.setOnClickListener(new PrivacyPolicyClickListener(this, 0));
        ViewDataBinding viewDataBinding5 = this.binding;
        ((NavDrawerBinding) viewDataBinding5).rateUsItem.setOnClickListener(new RateUsClickListener(this, 0));
        ViewDataBinding viewDataBinding6 = this.binding;
        ((NavDrawerBinding) viewDataBinding6).shareItem.setOnClickListener(new ShareClickListener(1, this));
        ViewDataBinding viewDataBinding7 = this.binding;
        ((NavDrawerBinding) viewDataBinding7).feedbackItem.setOnClickListener(new FeedbackClickListener(this));
        ViewDataBinding viewDataBinding8 = this.binding;
        ((NavDrawerBinding) viewDataBinding8).moreAppsItem.setOnClickListener(new MoreAppsClickListener(this));
        ViewDataBinding viewDataBinding9 = this.binding;
        ((NavDrawerBinding) viewDataBinding9).settingSwitch.setOnCheckedChangeListener(new SettingSwitchListener());
        ViewDataBinding viewDataBinding10 = this.binding;
        // The label is the localized R.string.version prefix followed by the fixed text " 7.1"; a
        // prefix of "Version" gives "Version 7.1".
        String version = StringUtils.concat(getString(R.string.version), " 7.1");
        ((NavDrawerBinding) viewDataBinding10).versionText.setText(version);
        // The subscription entry is only shown to premium users
        if (compass.getSharedRepository().isPremium()) {
            // Both branches set the visibility explicitly, so the row follows the current premium
            // flag each time setupViews runs, whatever the layout's default is.
            ViewDataBinding viewDataBinding11 = this.binding;
            ((NavDrawerBinding) viewDataBinding11).subscriptionItem.setVisibility(0);
        } else {
            ViewDataBinding viewDataBinding11 = this.binding;
            ((NavDrawerBinding) viewDataBinding11).subscriptionItem.setVisibility(8);
        }
    }
}
