/*
 * Home-screen tests that start each run from AppStart's HOME script and then act through click,
 * which finds a view by id name or by its text and idles the main looper. Some tests set up the
 * Robolectric shadows before clicking, such as permissions, the rationale flag, location providers
 * and an online network. They then check the NavController destination, shadow-recorded permission
 * or intent requests, logged lines or view texts. Each test stops Koin afterwards so the next one
 * can start it again.
 */
package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.DrawerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.Condition;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.Current;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.Forecast;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.Location;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppContainer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Home screen: the feature list, the location permission and GPS check, the notification request, the level meter, the premium plans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /** From a first start, through permission, language, onboarding and premium offer, to the home screen. */
    static final String HOME = "click=allow_button;grant;wait=6000;click=getStarted;wait=3000;click=continueButton;wait=3000;click=closeButton;wait=3000";

    @After
    public void stopKoin() {
        // Koin's global context outlives a single Robolectric test, and starting it a second time
        // throws, so it is torn down after every test.
        GlobalContext.INSTANCE.stopKoin();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms, which runs every delayed message due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the view with that id name, else the one showing that text. */
    static void click(AppStart start, String idOrText) {
        // Ids are tried first, and the text lookup is used only when no view has that id name. If
        // neither matches, performClick is called on null and the test fails with a
        // NullPointerException.
        View view = start.findView(idOrText);
        (view != null ? view : start.clickableWithText(idOrText)).performClick();
        idle(3000);
    }

    @Test
    public void eachFeatureOpensItsScreen() throws Exception {
        // Verbose OneSignal logging is what makes the permission request appear in ShadowLog for
        // the check below.
        com.onesignal.OneSignal.getDebug().setLogLevel(com.onesignal.debug.LogLevel.VERBOSE);
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(HOME + ";location=21.42,39.82");
        // One second after the home screen shows, the app asks OneSignal for the notification permission.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("NotificationsManager.requestPermission()")));
        // clicks and screens are parallel arrays: clicks[i] must open screens[i]. Both must stay
        // the same length and in the same order.
        String[] clicks = {"Compass Type", "Qibla Compass", "Weather", "Map Compass", "primaryActionView", "secondaryActionView", "tertiaryActionView"};
        int[] screens = {R.id.compassChipsFragment, R.id.qiblaFragment, R.id.fragmentWeather, R.id.mapFragment,
                R.id.compassDashboardFragment, R.id.fragmentLevelMetersFragment, R.id.drawerFragment};
        for (int i = 0; i < clicks.length; i++) {
            click(start, clicks[i]);
            // getBackStackEntry throws when the destination is not on the back stack, so a wrong
            // screen fails here, with the click's label as the message.
            assertNotNull(clicks[i], home.getNavController().getBackStackEntry(screens[i]));
            // Popping back to mainScreen without removing it puts home back on top, so the next
            // label is found on the home screen.
            home.getNavController().popBackStack(R.id.mainScreen, false);
            idle(500);
        }
    }

    @Test
    public void locationScreensAskForPermissionAndGps() throws Exception {
        AppStart start = new AppStart();
        // The allow-and-grant steps are replaced with the skip button, so location permission is
        // still missing when Qibla Compass is clicked.
        MainActivity home = (MainActivity) start.run(HOME.replace("click=allow_button;grant", "click=skip_button"));
        click(start, "Qibla Compass");
        // The first request object is kept so that a later assertNotSame can prove a second,
        // distinct request was made.
        Object first = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(R.id.mainScreen, home.getNavController().getCurrentDestination().getId());
        // After a refusal the app explains and offers to ask again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        click(start, "Qibla Compass");
        assertNotNull(start.clickableWithText(home.getString(R.string.please_grant_permission)));
        click(start, home.getString(R.string.enable));
        // A new request object means the enable button asked for the permission again rather than
        // reusing the first one.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
        // With the permission but GPS off, the screen asks for the location settings instead of opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Providers are disabled on both the activity's and the application's LocationManager, so
        // the check sees GPS and network off whichever context the app queries.
        for (Context context : new Context[]{home, home.getApplicationContext()}) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(provider, false);
            }
        }
        click(start, "Qibla Compass");
        assertEquals(R.id.mainScreen, home.getNavController().getCurrentDestination().getId());
        // An IntentSender request is what the app starts to ask for the location settings while it
        // stays on mainScreen.
        assertNotNull(shadowOf(home).getLastIntentSenderRequest());
    }

    /**
     * Gives the active network the INTERNET capability, so any check that looks at the network
     * capabilities sees the device as online.
     */
    static void online(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void standardDialShowsTheWeatherTemperatureWhileOnline() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(HOME);
        click(start, "Compass Type");
        online(home);
        Condition sunny = new Condition("Sunny", "");
        // The weather is pushed straight into stateLiveData and no fetch is made. The 500 ms idle
        // lets observers redraw the dial.
        home.stateLiveData.setValue(new WeatherApi(new Current(23.7, 0, 0, sunny), new Forecast(Collections.emptyList()), new Location("Mecca", "")));
        idle(500);
        // 23.7 is shown as "23°", so the value is cut down to the whole number rather than rounded
        // (rounding would give 24).
        assertEquals("23\u00b0", ((TextView) start.findView("showTemp")).getText().toString());
        assertEquals(View.VISIBLE, start.findView("btnShowWeatherStandard").getVisibility());
    }

    @Test
    public void aFailedBannerLoadFreesItsPlacementForTheNextVisit() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(HOME);
        online(home);
        // Each pass opens the level meter and returns home. The AdView on this classpath posts a
        // failed load for every loadAd, so two failure log lines show the second visit asked for a
        // banner again.
        for (int visit = 0; visit < 2; visit++) {
            click(start, "secondaryActionView");
            home.getNavController().popBackStack(R.id.mainScreen, false);
            idle(500);
        }
        // With no ad network every load fails; the second visit asks again instead of finding the placement busy.
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("LEVEL_METER_FRAGMENT -> loadBanner: onAdFailedToLoad")).count());
    }

    @Test
    public void levelMeterShowsTheTiltOnceBothSensorsReport() throws Exception {
        AppStart start = new AppStart();
        // Only the accelerometer reports at first. Its vector (0, -3, 9.34) is later paired with a
        // magnetometer reading to give a tilt.
        MainActivity home = (MainActivity) start.run(HOME + ";location=21.42,39.82;click=secondaryActionView;wait=2000;accel=0,-3,9.34");
        // With one sensor missing, the meter shows the no-reading text instead of an angle.
        assertEquals(home.getString(R.string.compass_no_reading), text(start, "xText"));
        start.steps("mag=30,0,-40");
        assertEquals("X 0.0\u00b0", text(start, "xText"));
        // 17.8° matches atan(3 / 9.34) in degrees, and X is 0.0° because the x component of the
        // gravity vector is 0.
        assertEquals("Y 17.8\u00b0", text(start, "yText"));
    }

    @Test
    public void choosingAPlanLeavesTheUserUnpaid() throws Exception {
        AppStart start = new AppStart();
        // The premium screen opens from home, and the wait lets it load before the price is read.
        start.run(HOME + ";click=premiumButton;wait=3000");
        // The store lists the plans with no price.
        assertEquals("-", text(start, "priceMonthlyView"));
        start.steps("click=monthlyPlanLayout;click=continueButton;wait=3000");
        // After choosing the monthly plan and continuing, no purchase completes, so the stored
        // premium state stays false.
        assertFalse(new AppContainer().getPreferences().isPremium());
    }
}
