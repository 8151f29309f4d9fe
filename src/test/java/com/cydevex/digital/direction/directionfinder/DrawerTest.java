/*
 * Each test drives the app through AppStart step strings from the home screen, opens the drawer,
 * then clicks its rows by view id. Results are checked three ways: the navigation destination, the
 * intents the activity started, and the preferences read back through a new AppContainer. The rows
 * and screens pair by array index, so a row opens the screen at its position in the list, whatever
 * its id suggests. Koin's global context is shared by every start, so it is stopped after each
 * test.
 */
package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.MainScreenTest.click;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppContainer;

/** The drawer: each row index opens its screen; calibrate and sensor status report the sensors; options are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    /**
     * The home steps are followed by a tap on the drawer button and a one-second wait, so each
     * test begins with the drawer open.
     */
    static final String DRAWER = MainScreenTest.HOME + ";click=tertiaryActionView;wait=1000";

    @After
    public void stopKoin() {
        // Koin will not start a second global context, so stopping it here lets the next test's
        // AppStart begin afresh.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Looks the view up by id and casts it to TextView; a view of another type throws
     * ClassCastException. CompassTabsTest and LocationJobsTest use it too.
     */
    static String text(AppStart start, String id) {
        return ((TextView) start.findView(id)).getText().toString();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(DRAWER);
        // Both the share text and the rate link are expected to end in the running package name,
        // so this follows whatever id the build gives the app.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals("Version 11.0.7", text(start, "tvVersion"));
        assertNull(start.findView("layoutPremium"));   // shown to premium users only
        click(start, "layoutShare");
        // getNextStartedActivity takes the oldest started intent off the queue, so the share
        // chooser must be read before the rate intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The link travels in EXTRA_TEXT of the intent wrapped inside the chooser, not on the
        // chooser itself.
        assertEquals(store, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(start, "layoutRateUs");
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(store, view.getDataString());
        click(start, "switchSound");
        // The raw key is read with false as the default, so the assertion fails if the click saved
        // nothing under that key.
        assertTrue(new AppContainer().getPreferences().preferences.getBoolean("sound_compass_app", false));
        String[] rows = {"btnCloseDrawer", "layoutLanguage", "layoutFeedback", "layoutPrivacyPolicy", "layoutMoreApps"};
        int[] screens = {R.id.privacyPolicyFragment, R.id.languageFragment, R.id.calibrateFragment, R.id.sensorStatusFragment, R.id.optionsFragment};
        for (int i = 0; i < rows.length; i++) {
            click(start, rows[i]);
            // The row id is the failure message, so a wrong destination names its row; popping
            // back and idling leaves the drawer ready for the next row.
            assertEquals(rows[i], screens[i], home.getNavController().getCurrentDestination().getId());
            home.getNavController().popBackStack();
            idle(500);
        }
        // A premium user reopens the drawer: the switch shows the saved state, the premium row manages the subscription.
        home.getNavController().popBackStack(R.id.mainScreen, false);
        idle(500);
        // Premium is set straight in the preferences before the drawer is reopened, which is when
        // the premium row is expected to appear.
        new AppContainer().getPreferences().setPremium(true);
        click(start, "tertiaryActionView");
        assertTrue(((CompoundButton) start.findView("switchSound")).isChecked());
        click(start, "layoutPremium");
        assertEquals(R.id.fragmentManageSubscription, home.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void calibrateAndSensorStatusReportTheSensors() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(DRAWER);
        // The start gives an accelerometer and a magnetometer; this device has a gyroscope too.
        shadowOf((SensorManager) home.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // By the index pairing above this opens the calibrate screen; no readings have been sent,
        // so the field shows "0.0".
        click(start, "layoutFeedback");
        assertEquals(home.getString(R.string.high), text(start, "magnitude_tv"));
        assertEquals(home.getString(R.string.NotAccurate), text(start, "sensorTv"));
        assertEquals(home.getString(R.string.Callibrated), text(start, "callibrationTv"));
        assertEquals("0.0", text(start, "magnecticTv"));
        home.getNavController().popBackStack();
        idle(500);
        click(start, "layoutPrivacyPolicy");
        String[] rows = {"magneticStatus", "accelerometerStatus", "gyroscopeStatus", "rotationStatus", "extraStatus"};
        for (int i = 0; i < rows.length; i++) {
            // For i = 0, 1, 2 (magnetic, accelerometer, gyroscope, all present on this device) the
            // row must read Good; for i = 3 and 4 (rotation and extra) it must read Bad.
            assertEquals(rows[i], home.getString(i < 3 ? R.string.Good : R.string.Bad), text(start, rows[i]));
        }
        // The Bad rotation row is drawn in opaque red.
        assertEquals(0xFFFF0000, ((TextView) start.findView("rotationStatus")).getCurrentTextColor());
    }

    @Test
    public void optionsAreSavedWhereTheScreensReadThem() throws Exception {
        AppStart start = new AppStart();
        // layoutMoreApps opens the options screen, whose buttons are clicked below.
        start.run(DRAWER + ";click=layoutMoreApps;wait=1000");
        click(start, "showAngleBtn");
        assertFalse(new AppContainer().getPreferences().isAngleEnabled());   // as the camera compass reads it
        // start.top() is used below because the click starts a new MainActivity, not the one run
        // returned.
        click(start, "keepscreenbtn");
        // MainActivity is started anew and keeps the screen on.
        assertTrue((start.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
