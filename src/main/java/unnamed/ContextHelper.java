package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps an activity's base context in the language saved under
 * "language_code_compass_compass_app" (English when nothing is saved).
 */
public final class ContextHelper {

    public static Context wrap(Context base) {
        String languageCode = new AppContainer().getPreferences().preferences
                .getString("language_code_compass_compass_app", "en");
        Locale locale = new Locale(languageCode == null ? "en" : languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
