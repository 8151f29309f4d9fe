package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.MainScreenTest.click;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The dialogs, opened the way the code opens them: no internet, no compass sensor, rating, location permission, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The dialog's window is wide enough for its title to stand on one line. */
    static void assertReadable(AppStart start, String titleId) {
        assertEquals(1, ((TextView) start.findView(titleId)).getLineCount());
    }

    @Test
    public void dialogsOpenAndClose() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(MainScreenTest.HOME + ";location=21.42,39.82");
        NavController nav = home.getNavController();
        // Offline (as under Robolectric), the weather screen opens the no-internet dialog; a tap closes it.
        click(start, "Weather");
        assertEquals(R.id.noInternetDialogFragment, nav.getCurrentDestination().getId());
        assertReadable(start, "tvExitDialogTitle");
        click(start, "Close");
        assertEquals(R.id.fragmentWeather, nav.getCurrentDestination().getId());
        nav.popBackStack(R.id.mainScreen, false);
        idle(500);
        // Without a magnetometer the compass dashboard opens the no-compass dialog.
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        click(start, "primaryActionView");
        assertEquals(R.id.noCompassDialogFragment, nav.getCurrentDestination().getId());
        assertReadable(start, "tvExitDialogTitle");
        click(start, "Close");
        assertEquals(R.id.compassDashboardFragment, nav.getCurrentDestination().getId());
        nav.popBackStack(R.id.mainScreen, false);
        idle(500);
        // Nothing in the code opens the rating and location permission dialogs: they are reached by their ids.
        nav.navigate(R.id.ratingFragment);
        idle(500);
        click(start, "btnClose");
        assertEquals(R.id.mainScreen, nav.getCurrentDestination().getId());
        for (String button : new String[]{"btnPermissionDialogOk", "btnPermissionDialogCancel"}) {
            nav.navigate(R.id.locationPermissionDialogFragment);
            idle(500);
            assertReadable(start, "tvPermissionDialogTitle");
            click(start, button);
            assertEquals(R.id.mainScreen, nav.getCurrentDestination().getId());
        }
        // Back on home opens the exit dialog: cancel and close return home, exit finishes the task and ends the process.
        for (String button : new String[]{"btnCancel", "ivClose", "btnExit"}) {
            home.onBackPressed();
            idle(1000);
            assertEquals(R.id.exitDialogFragment, nav.getCurrentDestination().getId());
            if (button.equals("btnExit")) break;
            click(start, button);
            assertEquals(R.id.mainScreen, nav.getCurrentDestination().getId());
        }
        AppStart.AppExit exit = assertThrows(AppStart.AppExit.class, () -> start.findView("btnExit").performClick());
        assertEquals(0, exit.status);
        assertTrue(home.isFinishing());
    }
}
