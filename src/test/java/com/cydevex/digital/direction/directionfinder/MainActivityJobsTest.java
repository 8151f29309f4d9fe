package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.MainScreenTest.click;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppContainer;

/** MainActivity's own jobs: review request, first-run flag, dark/light toggle, keep-screen-on, back to exit. */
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
        MainActivity home = (MainActivity) start.run(MainScreenTest.HOME);
        SharedPreferences preferences = new AppContainer().getPreferences().preferences;
        // The review request fails on its own error path: no Play Store here.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.contains("PLAY_STORE_NOT_FOUND")));
        assertFalse(preferences.getBoolean("isFirstTimeDigitalCompass_compass_app", true));
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        start.findView("fusedView").performClick();
        assertFalse(preferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        start.findView("fusedView").performClick();
        assertTrue(preferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the home screen opens the exit dialog.
        start.top().onBackPressed();
        idle(1000);
        assertEquals(R.id.exitDialogFragment, ((MainActivity) start.top()).getNavController().getCurrentDestination().getId());
        // With keep-screen-on saved, a new MainActivity keeps the screen on.
        preferences.edit().putBoolean("Screenon_compass_app", true).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
