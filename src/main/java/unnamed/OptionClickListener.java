package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments.OptionsFragment;

/**
 * The options screen's eight toggles, by index: 0 show angle, 1 exact location, 2 magnetic field,
 * 3 true heading, 4 division angle, 5 show level, 6 location, 7 keep screen on. Each flips its
 * stored flag and redraws all icons from storage.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionsFragment fragment;
    public final int option;

    public OptionClickListener(OptionsFragment fragment, int option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        DataService settings = fragment.settings.getSettings();
        SharedPreferences preferences = settings.preferences;
        switch (option) {
            case 0:
                settings.setShowAngleEnabled(!settings.isShowAngleEnabled());
                break;
            case 1:
                // Read and written under the key and default that refreshIcons reads.
                preferences.edit().putBoolean("location_compass_app", !preferences.getBoolean("location_compass_app", true)).apply();
                break;
            case 2:
                settings.setMagneticEnabled(!settings.isMagneticEnabled());
                break;
            case 3:
                settings.setTrueHeadingEnabled(!settings.isTrueHeadingEnabled());
                break;
            case 4:
                settings.setDivisionAngleEnabled(!settings.isDivisionAngleEnabled());
                break;
            case 5:
                settings.setShowLevelEnabled(!settings.isShowLevelEnabled());
                break;
            case 6:
                settings.setLocationEnabled(!settings.isLocationEnabled());
                break;
            default: {
                boolean screenOn = !preferences.getBoolean("Screenon_compass_app", false);
                preferences.edit().putBoolean("Screenon_compass_app", screenOn).apply();
                // MainActivity applies the keep-screen-on flag in onCreate, so it is recreated.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                break;
            }
        }
        fragment.refreshIcons();
    }
}
