package unnamed;

/**
 * The options screen's handle on the stored settings.
 */
public final class SettingsProvider {
    public final AppContainer container = new AppContainer();

    public final DataService getSettings() {
        return container.getPreferences();
    }
}
