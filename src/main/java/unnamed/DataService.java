/*
 * Wraps one SharedPreferences with typed getters and setters under fixed keys. When a key is
 * absent, reads fall back to a default: false for premium, 0 for both dial positions and true for
 * every toggle. Writes go through apply, so they return at once and reach disk in the background.
 * Many getters with screen-specific names return the same six stored toggles, so turning one
 * toggle off changes every alias that maps to it.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The app's stored settings: premium flag, chosen compass and qibla dials and
 * the on/off options of the options screen, all in one SharedPreferences file.
 */
public final class DataService {

    public final SharedPreferences preferences;

    public DataService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isPremium() {
        return preferences.getBoolean("isPremium_compass_app", false);
    }

    public void setPremium(boolean premium) {
        // apply updates the in-memory values at once, so a read right after this call already sees
        // the new value, even before it is on disk.
        preferences.edit().putBoolean("isPremium_compass_app", premium).apply();
    }

    /** Position of the chosen compass dial in the compass selection list. */
    public int getSelectedCompass() {
        // Defaults to 0, the first entry of the list, when nothing has been saved yet.
        return preferences.getInt("compass_position_compass_app", 0);
    }

    /** Position of the chosen qibla dial in the qibla selection list. */
    public int getSelectedQibla() {
        return preferences.getInt("qibla_position", 0);
    }

    /**
     * Missing keys read as true, so on a fresh install every option shows until the user turns it
     * off.
     */
    private boolean option(String key) {
        return preferences.getBoolean(key, true);
    }

    /**
     * Each call opens its own editor and applies it, so each toggle change is its own write and
     * nothing is held between calls.
     */
    private void setOption(String key, boolean on) {
        preferences.edit().putBoolean(key, on).apply();
    }

    // The options screen's toggles; every one is on until turned off.
    public boolean isShowAngleEnabled() { return option("show_angle_compass_app"); }
    public void setShowAngleEnabled(boolean on) { setOption("show_angle_compass_app", on); }
    public boolean isMagneticEnabled() { return option("magnetic_compass_app"); }
    public void setMagneticEnabled(boolean on) { setOption("magnetic_compass_app", on); }
    public boolean isTrueHeadingEnabled() { return option("true_heading_compass_app"); }
    public void setTrueHeadingEnabled(boolean on) { setOption("true_heading_compass_app", on); }
    public boolean isDivisionAngleEnabled() { return option("division_angle_compass_app"); }
    public void setDivisionAngleEnabled(boolean on) { setOption("division_angle_compass_app", on); }
    public boolean isShowLevelEnabled() { return option("show_level_compass_app"); }
    public void setShowLevelEnabled(boolean on) { setOption("show_level_compass_app", on); }
    public boolean isLocationEnabled() { return option("show_location_compass_app"); }
    public void setLocationEnabled(boolean on) { setOption("show_location_compass_app", on); }

    // The compass screens name the same six toggles after what they show there.
    public boolean isAngleEnabled() { return isShowAngleEnabled(); }
    /**
     * Aliases share storage: isAxisEnabled, isTiltEnabled, isExtraPanelEnabled and isGridEnabled
     * all read division_angle_compass_app, so setDivisionAngleEnabled(false) turns all four off.
     */
    public boolean isAxisEnabled() { return isDivisionAngleEnabled(); }
    public boolean isCountryNameEnabled() { return isLocationEnabled(); }
    public boolean isBubbleEnabled() { return isShowLevelEnabled(); }
    public boolean isDirectionEnabled() { return isShowAngleEnabled(); }
    public boolean isMagneticFieldEnabled() { return isMagneticEnabled(); }
    public boolean isTiltEnabled() { return isDivisionAngleEnabled(); }
    public boolean isAzimuthEnabled() { return isLocationEnabled(); }
    public boolean isHeadingEnabled() { return isTrueHeadingEnabled(); }
    public boolean isLevelEnabled() { return isShowLevelEnabled(); }
    public boolean isPrimaryPanelEnabled() { return isShowAngleEnabled(); }
    public boolean isSecondaryPanelEnabled() { return isMagneticEnabled(); }
    public boolean isDetailsPanelEnabled() { return isTrueHeadingEnabled(); }
    public boolean isExtraPanelEnabled() { return isDivisionAngleEnabled(); }
    public boolean isOptionsPanelEnabled() { return isLocationEnabled(); }
    public boolean isZoomEnabled() { return isShowAngleEnabled(); }
    public boolean isGradientEnabled() { return isMagneticEnabled(); }
    public boolean isDataPointsEnabled() { return isTrueHeadingEnabled(); }
    public boolean isGridEnabled() { return isDivisionAngleEnabled(); }
    public boolean isTabsEnabled() { return isLocationEnabled(); }
    public boolean isBottomSheetEnabled() { return isShowLevelEnabled(); }
}
