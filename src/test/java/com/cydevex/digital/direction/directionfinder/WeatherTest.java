/*
 * Checks the weather screen against the "weather" and "online" script steps, with the location set
 * in the script. Results arrive from a background call, so until polls the view while sleeping in
 * real time and idling the main looper. MainActivityHandler is invoked with new Location objects
 * built by at, which moves the weather to another place. A base URL pointing at a closed local
 * port makes the fetch fail, and the test checks that the shown weather is kept.
 */
package com.cydevex.digital.direction.directionfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import unnamed.AppContainer;
import unnamed.MainActivityHandler;

/** Weather for the last location, from the weather stand-in; without a server the failure is only logged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Lets the background call run in real time while the main looper takes its answer. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 100 passes of 50 ms, about 5 s. On timeout it returns quietly, and the assertion
        // that follows reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The background thread posts its answer to the paused main looper, and idle runs it
            // so the views update.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Location at(double latitude, double longitude) {
        // The provider name "gps" only labels the Location. Only latitude and longitude are set.
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void weatherShowsTheForecastOfTheLastLocation() throws Exception {
        AppStart start = new AppStart();
        // The "weather" and "location" steps come before HOME, so they take effect before the app
        // starts.
        MainActivity home = (MainActivity) start.run("weather;location=21.42,39.82;" + MainScreenTest.HOME + ";click=Weather;wait=3000");
        TextView place = (TextView) start.findView("locationTitle");
        until(() -> place.length() > 0);
        // 21.42, 39.82 becomes "21.42°N 39.82°E": a positive latitude gives N and a positive
        // longitude gives E.
        assertEquals("21.42°N 39.82°E", place.getText().toString());
        String wind = ((TextView) start.findView("windTextView")).getText().toString();
        assertTrue(wind.endsWith("kp/h") && ((TextView) start.findView("humidityTextView")).getText().toString().endsWith("%"));
        // The forecast list fills later than the title, so its seven rows are waited for
        // separately.
        until(() -> ((RecyclerView) start.findView("rvForcast")).getChildCount() == 7);
        assertEquals(7, ((RecyclerView) start.findView("rvForcast")).getChildCount());
        // Another place gets its own weather, as the last location's callback fetches it.
        new MainActivityHandler(home, 2).invoke(at(-33.87, 151.21));
        until(() -> place.getText().toString().startsWith("33.87°S"));
        assertEquals("33.87°S 151.21°E", place.getText().toString());
        assertNotEquals(wind, ((TextView) start.findView("windTextView")).getText().toString());
        // With no server behind the setting, the failure is logged and the shown weather stays.
        new AppContainer().getPreferences().preferences.edit().putString("weather_base_url", "http://127.0.0.1:1/v1/").commit();
        new MainActivityHandler(home, 2).invoke(at(51.5, -0.12));
        until(() -> !ShadowLog.getLogsForTag("retrofit msg").isEmpty());
        // Exactly one log line under the retrofit tag means the failed fetch was reported once.
        assertEquals(1, ShadowLog.getLogsForTag("retrofit msg").size());
        // The title still shows the Sydney coordinates, so a failed fetch leaves the last weather
        // on screen.
        assertEquals("33.87°S 151.21°E", place.getText().toString());
    }

    @Test
    public void weatherOpensWithOnlyTheNetworkLocationOn() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run("online;location=21.42,39.82;" + MainScreenTest.HOME);
        // GPS off but network location on: the location-settings check passes and the screen opens.
        for (Context context : new Context[]{home, RuntimeEnvironment.getApplication()}) {
            // Only GPS is disabled, on both the activity's and the application's LocationManager,
            // so network location stays on whichever context the app asks.
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        }
        start.steps("click=Weather;wait=3000");
        assertEquals(R.id.fragmentWeather, home.getNavController().getCurrentDestination().getId());
    }
}
