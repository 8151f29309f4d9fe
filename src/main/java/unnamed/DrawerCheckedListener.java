package unnamed;

import android.widget.CompoundButton;

/**
 * The drawer's sound switch: its state is saved under sound_compass_app, and the drawer shows the
 * saved state when it opens.
 */
public final class DrawerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new AppContainer().getPreferences().preferences.edit().putBoolean("sound_compass_app", isChecked).apply();
    }
}
