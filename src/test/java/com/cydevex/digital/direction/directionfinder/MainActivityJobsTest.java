/*
 * Runs AppStart's HOME script up to MainActivity, then checks three things the activity does
 * itself. It logs the failed review request, writes the first-run flag and toggles the theme from
 * fusedView. The preferences are read through a fresh AppContainer, and Koin is stopped after the
 * test so the next test's app can start it again.
 */
package com.cydevex.digital.direction.directionfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppContainer;

/** MainActivity's own jobs: review request, first-run flag, dark/light toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityJobsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void mainActivityJobs() throws Exception {
        AppStart start = new AppStart();
        // run executes the semicolon-separated script, so every assertion below sees the state
        // left after the home screen has shown.
        start.run(MainScreenTest.HOME);
        SharedPreferences preferences = new AppContainer().getPreferences().preferences;
        // The review request fails on its own error path: no Play Store here.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.contains("PLAY_STORE_NOT_FOUND")));
        // With a default of true, this passes only if the app actually stored false under the key.
        assertFalse(preferences.getBoolean("isFirstTimeDigitalCompass_compass_app", true));
        start.findView("fusedView").performClick();
        // Each click on fusedView flips both the stored theme key and AppCompatDelegate's default
        // night mode. The first click leaves false and MODE_NIGHT_NO, and the second restores true
        // and MODE_NIGHT_YES.
        assertFalse(preferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        start.findView("fusedView").performClick();
        assertTrue(preferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
