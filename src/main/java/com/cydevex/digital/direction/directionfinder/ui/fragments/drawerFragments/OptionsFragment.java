/*
 * Builds the options screen, where eight image buttons each toggle a compass setting. initOnce
 * gives every button a single-click OptionClickListener that holds this fragment and a distinct
 * index, then calls refreshIcons. refreshIcons reads each setting through the shared settings
 * provider and shows the ic_colorfull drawable when it is on, or ic_colorless when it is off.
 * Home, back and the toolbar's home item all pop the navigation back stack. Because the listeners
 * receive the fragment itself, they can reach both the public settings field and refreshIcons.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import android.view.MenuItem;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.CompassToolsBindingImpl;
import unnamed.OptionClickListener;
import unnamed.SettingsProvider;
import unnamed.ViewExtensions;

public final class OptionsFragment extends BaseFragment<CompassToolsBindingImpl> {
    /**
     * Created together with the fragment and read again on every refreshIcons call. It is public,
     * so any code holding this fragment reaches the same provider instance.
     */
    public final SettingsProvider settings = new SettingsProvider();

    public OptionsFragment() {
        // The base class receives the layout resource that this screen inflates, and its binding
        // type is CompassToolsBindingImpl.
        super(R.layout.fragment_options);
    }

    @Override
    public final void onHomePressed() {
        // Pops one entry off the nav controller's back stack, whichever destination is on top.
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final void onBackPressed() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow. Sending it through onBackPressed makes up
        // and back do the same thing. Any other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void initOnce() {
        ImageView showAngleBtn = this.binding.showAngleBtn;
        // The eight listeners differ only in their integer, from 0 for showAngleBtn up to 7 for
        // keepScreenBtn. That integer is all that tells them apart, so changing a number changes
        // which listener a button gets.
        ViewExtensions.setOnSingleClickListener(showAngleBtn, new OptionClickListener(this, 0));
        ImageView exactLocationBtn = this.binding.exactLocationBtn;
        ViewExtensions.setOnSingleClickListener(exactLocationBtn, new OptionClickListener(this, 1));
        ImageView magneticBtn = this.binding.magneticBtn;
        ViewExtensions.setOnSingleClickListener(magneticBtn, new OptionClickListener(this, 2));
        ImageView trueHeadingBtn = this.binding.trueHeadingBtn;
        ViewExtensions.setOnSingleClickListener(trueHeadingBtn, new OptionClickListener(this, 3));
        ImageView divisionAngleBtn = this.binding.divisionAngleBtn;
        ViewExtensions.setOnSingleClickListener(divisionAngleBtn, new OptionClickListener(this, 4));
        ImageView showLevelBtn = this.binding.showLevelBtn;
        ViewExtensions.setOnSingleClickListener(showLevelBtn, new OptionClickListener(this, 5));
        ImageView locationBtn = this.binding.locationBtn;
        ViewExtensions.setOnSingleClickListener(locationBtn, new OptionClickListener(this, 6));
        ImageView keepScreenBtn = this.binding.keepScreenBtn;
        ViewExtensions.setOnSingleClickListener(keepScreenBtn, new OptionClickListener(this, 7));
        // Runs after all eight listeners are attached, so the icons match the stored values as
        // soon as the screen is set up.
        refreshIcons();
    }

    // Shows each option's on/off state on its toggle icon.
    public final void refreshIcons() {
        SettingsProvider settings = this.settings;
        // getSettings() is called again for each option, so every row reads the provider's current
        // settings object.
        if (settings.getSettings().isShowAngleEnabled()) {
            this.binding.showAngleBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.showAngleBtn.setImageResource(R.drawable.ic_colorless);
        }

        // Unlike the other rows, this one reads the raw preferences directly. The default of true
        // means a never-stored key shows the colorfull icon. A misspelled key would likewise read
        // nothing stored and show colorfull.
        boolean exactLocation = settings.getSettings().preferences.getBoolean("location_compass_app", true);
        if (exactLocation) {
            this.binding.exactLocationBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.exactLocationBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isMagneticEnabled()) {
            this.binding.magneticBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.magneticBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isTrueHeadingEnabled()) {
            this.binding.trueHeadingBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.trueHeadingBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isDivisionAngleEnabled()) {
            this.binding.divisionAngleBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.divisionAngleBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isShowLevelEnabled()) {
            this.binding.showLevelBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.showLevelBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isLocationEnabled()) {
            this.binding.locationBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.locationBtn.setImageResource(R.drawable.ic_colorless);
        }

        // Also a raw preference read, but with a default of false, so an unset key shows
        // ic_colorless.
        boolean keepScreenOn = settings.getSettings().preferences.getBoolean("Screenon_compass_app", false);
        if (keepScreenOn) {
            this.binding.keepScreenBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            this.binding.keepScreenBtn.setImageResource(R.drawable.ic_colorless);
        }

    }
}
