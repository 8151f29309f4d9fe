package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import android.view.MenuItem;
import android.widget.ImageView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.FragmentCompassBinding2;
import unnamed.NavigationUtils;
import unnamed.OptionClickListener;
import unnamed.SettingsProvider;
import unnamed.ViewExtensions;

/**
 * Drawer screen with eight option toggles. Each button's icon shows whether its setting is on
 * (ic_colorfull) or off (ic_colorless).
 */
public final class OptionsFragment extends BaseFragment<FragmentCompassBinding2> {
    public final SettingsProvider settings = new SettingsProvider();

    public OptionsFragment() {
        super(R.layout.fragment_options);
    }

    @Override
    public final void onHomePressed() {
        NavigationUtils.findNavController(this).popBackStack();
    }

    @Override
    public final void onBackPressed() {
        NavigationUtils.findNavController(this).popBackStack();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back button and pops this screen off the
        // back stack.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void initOnce() {
        ImageView showAngleBtn = ((FragmentCompassBinding2) this.binding).showAngleBtn;
        // One OptionClickListener class serves all eight buttons, and the integer picks which
        // option it handles. If buttons are added or reordered, keep each index paired with the
        // same button.
        ViewExtensions.setOnSingleClickListener(showAngleBtn, new OptionClickListener(this, 0));
        ImageView exactLocationBtn = ((FragmentCompassBinding2) this.binding).exactLocationBtn;
        ViewExtensions.setOnSingleClickListener(exactLocationBtn, new OptionClickListener(this, 1));
        ImageView magneticBtn = ((FragmentCompassBinding2) this.binding).magneticBtn;
        ViewExtensions.setOnSingleClickListener(magneticBtn, new OptionClickListener(this, 2));
        ImageView trueHeadingBtn = ((FragmentCompassBinding2) this.binding).trueHeadingBtn;
        ViewExtensions.setOnSingleClickListener(trueHeadingBtn, new OptionClickListener(this, 3));
        ImageView divisionAngleBtn = ((FragmentCompassBinding2) this.binding).divisionAngleBtn;
        ViewExtensions.setOnSingleClickListener(divisionAngleBtn, new OptionClickListener(this, 4));
        ImageView showLevelBtn = ((FragmentCompassBinding2) this.binding).showLevelBtn;
        ViewExtensions.setOnSingleClickListener(showLevelBtn, new OptionClickListener(this, 5));
        ImageView locationBtn = ((FragmentCompassBinding2) this.binding).locationBtn;
        ViewExtensions.setOnSingleClickListener(locationBtn, new OptionClickListener(this, 6));
        ImageView keepScreenBtn = ((FragmentCompassBinding2) this.binding).keepScreenBtn;
        ViewExtensions.setOnSingleClickListener(keepScreenBtn, new OptionClickListener(this, 7));
        // Called last so the icons match the stored settings the first time the screen is drawn,
        // before any button is pressed.
        refreshIcons();
    }

    // Shows each option's on/off state on its toggle icon.
    public final void refreshIcons() {
        SettingsProvider settings = this.settings;
        if (settings.getSettings().isShowAngleEnabled()) {
            ((FragmentCompassBinding2) this.binding).showAngleBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).showAngleBtn.setImageResource(R.drawable.ic_colorless);
        }

        // This flag is read straight from sharedPreferences instead of through a getter. A missing
        // key defaults to true, so on a fresh install the option shows as on.
        boolean exactLocation = settings.getSettings().sharedPreferences.getBoolean("location_compass_app", true);
        if (exactLocation) {
            ((FragmentCompassBinding2) this.binding).exactLocationBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).exactLocationBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isMagneticEnabled()) {
            ((FragmentCompassBinding2) this.binding).magneticBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).magneticBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isTrueHeadingEnabled()) {
            ((FragmentCompassBinding2) this.binding).trueHeadingBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).trueHeadingBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isDivisionAngleEnabled()) {
            ((FragmentCompassBinding2) this.binding).divisionAngleBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).divisionAngleBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isShowLevelEnabled()) {
            ((FragmentCompassBinding2) this.binding).showLevelBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).showLevelBtn.setImageResource(R.drawable.ic_colorless);
        }

        if (settings.getSettings().isLocationEnabled()) {
            ((FragmentCompassBinding2) this.binding).locationBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).locationBtn.setImageResource(R.drawable.ic_colorless);
        }

        // A missing key defaults to false here, so keep-screen-on shows as off until it has been
        // stored.
        boolean keepScreenOn = settings.getSettings().sharedPreferences.getBoolean("Screenon_compass_app", false);
        if (keepScreenOn) {
            ((FragmentCompassBinding2) this.binding).keepScreenBtn.setImageResource(R.drawable.ic_colorfull);
        } else {
            ((FragmentCompassBinding2) this.binding).keepScreenBtn.setImageResource(R.drawable.ic_colorless);
        }

    }
}
