/*
 * Each test tests screens that need the device's location and its address. Location, the
 * geocoder's answer and the network state are set before the home steps run. DeviceGeocoder
 * answers on background threads with the locality and country given by address=, so each open or
 * grant is followed by rounds of real sleeps and main-looper idling until the results are posted
 * back. Koin is stopped after each test so the next start can create its own context.
 */
package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.MainScreenTest.HOME;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens that use the device's location and address, and the device states they check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationJobsTest {
    /**
     * address=Paris,France makes DeviceGeocoder answer with locality Paris and country France;
     * online comes before HOME, so the home screen starts connected.
     */
    static final String PARIS = "location=48.8584,2.2945;address=Paris,France;online;" + HOME;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Clicks, then gives the geocoder's background look-ups real time to post back. */
    static void open(AppStart start, String idOrText) throws InterruptedException {
        click(start, idOrText);
        // Ten rounds: a 50 ms real sleep lets background look-ups finish, then idling runs
        // whatever they posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            MainScreenTest.idle(100);
        }
    }

    @Test
    public void qiblaScreensShowTheBearingAndAddress() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(PARIS);
        open(start, "Qibla Compass");
        // The bearing from the Paris location is shown as 119° with its compass point; the address
        // carries a trailing space.
        assertEquals("119°SE", DrawerTest.text(start, "tvStatus"));
        assertEquals("Paris,France ", DrawerTest.text(start, "countryNameText"));
        // Popping back to home before opening the dashboard checks that the second screen computes
        // the same bearing and address on its own.
        home.getNavController().popBackStack(R.id.mainScreen, false);
        MainScreenTest.idle(500);
        open(start, "primaryActionView");
        assertEquals("119°SE", DrawerTest.text(start, "statusText"));
        assertEquals("Paris,France ", DrawerTest.text(start, "countryNameText"));
    }

    @Test
    public void compassTabsShowTheAddressAndTheMap() throws Exception {
        AppStart start = new AppStart();
        start.run(PARIS);
        open(start, "Compass Type");
        assertEquals("Paris,France ", DrawerTest.text(start, "countryName"));
        open(start, "Digital");
        assertEquals("Paris,France ", DrawerTest.text(start, "countryNameText"));
        // Both map tabs must place a marker at the given coordinates, read from the map view's
        // first child.
        for (String tab : new String[]{"Satellite", "Map Compass"}) {
            open(start, tab);
            // The map stand-in writes its markers into its view.
            TextView map = (TextView) ((ViewGroup) start.findView("googleMap")).getChildAt(0);
            assertTrue(tab, map.getText().toString().contains("Marker I am here! 48.8584,2.2945"));
        }
    }

    @Test
    public void mapCompassShowsTheLocationAndSharesIt() throws Exception {
        AppStart start = new AppStart();
        // The third location value is the altitude, which heightText shows as "35.0".
        MainActivity home = (MainActivity) start.run("location=48.8584,2.2945,35;address=Paris,France;online;" + HOME);
        open(start, "Map Compass");
        assertEquals("48.8584, N", DrawerTest.text(start, "latitudeText"));
        assertEquals("2.2945, N", DrawerTest.text(start, "longitudeText"));
        assertEquals("35.0", DrawerTest.text(start, "heightText"));
        assertEquals("0", DrawerTest.text(start, "accuracyText"));
        assertEquals("Paris, France", DrawerTest.text(start, "addressText"));
        // Sharing navigates to locationFragment and hands latitude and address over as string
        // arguments.
        open(start, "shareLocationButton");
        assertEquals(R.id.locationFragment, home.getNavController().getCurrentDestination().getId());
        Bundle shared = home.getNavController().getCurrentBackStackEntry().getArguments();
        assertEquals("48.8584", shared.getString("latitude"));
        assertEquals("Paris, France", shared.getString("address"));
    }

    @Test
    public void mapCompassShowsTheLocationOnceItsPermissionRequestIsGranted() throws Exception {
        AppStart start = new AppStart();
        // deny at the end revokes the location permission after home has started with it.
        MainActivity home = (MainActivity) start.run("location=48.8584,2.2945,35;address=Paris,France;online;" + HOME + ";deny");
        // The permission was taken back while the map screen was shown: it asks for it again.
        home.getNavController().navigate(R.id.mapFragment);
        // Three seconds let the map screen notice the missing permission and ask for it before
        // grant answers.
        MainScreenTest.idle(3000);
        start.steps("grant");
        // Same wait as open(): the grant starts background look-ups whose results must post back
        // before the text is read.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            MainScreenTest.idle(100);
        }
        assertEquals("48.8584, N", DrawerTest.text(start, "latitudeText"));
        assertEquals("Paris, France", DrawerTest.text(start, "addressText"));
    }
}
