/*
 * Builds a settings drawer in initOnce. It logs the "home_setting" event, binds eight tappable
 * rows to DrawerClickListener by indices 0 to 7, sets the sound switch from a stored preference,
 * and writes a version label. The premium row's visibility comes from the stored premium flag.
 * Back and home both pop the back stack from the drawer's own destination.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.AppUtils;
import unnamed.DrawerBinding;
import unnamed.DrawerCheckedListener;
import unnamed.DrawerClickListener;

public final class DrawerFragment extends BaseFragment<DrawerBinding> {
    public DrawerFragment() {
        super(R.layout.nav_drawer);
    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("home_setting");
        this.binding.btnCloseDrawer.setOnClickListener(new DrawerClickListener(this, 0));
        this.binding.layoutPremium.setOnClickListener(new DrawerClickListener(this, 1));
        this.binding.layoutShare.setOnClickListener(new DrawerClickListener(this, 2));
        this.binding.layoutRateUs.setOnClickListener(new DrawerClickListener(this, 3));
        this.binding.layoutLanguage.setOnClickListener(new DrawerClickListener(this, 4));
        this.binding.layoutFeedback.setOnClickListener(new DrawerClickListener(this, 5));
        this.binding.layoutPrivacyPolicy.setOnClickListener(new DrawerClickListener(this, 6));
        this.binding.layoutMoreApps.setOnClickListener(new DrawerClickListener(this, 7));
        // The switch starts from "sound_compass_app", which is false when never saved. setChecked
        // runs before the listener is attached, so restoring the value does not fire
        // DrawerCheckedListener.
        this.binding.switchSound.setChecked(this.pendingActions.getPreferences().preferences.getBoolean("sound_compass_app", false));
        this.binding.switchSound.setOnCheckedChangeListener(new DrawerCheckedListener());
        // The version number is a literal here, not read from the installed package, so the label
        // changes only when this line does.
        this.binding.tvVersion.setText(getString(R.string.version) + " 11.0.7");
        // The premium row gets 0 for premium users and 8 otherwise. It is read only
        // here, so a later change shows only after initOnce runs again.
        if (this.pendingActions.getPreferences().isPremium()) {
            ((DrawerBinding) this.binding).layoutPremium.setVisibility(0);
        } else {
            ((DrawerBinding) this.binding).layoutPremium.setVisibility(8);
        }
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onBackPressed() {
        // popFrom receives the drawer's own destination id, and home does the same.
        popFrom(R.id.drawerFragment);
    }

    @Override
    public final void onHomePressed() {
        popFrom(R.id.drawerFragment);
    }
}
