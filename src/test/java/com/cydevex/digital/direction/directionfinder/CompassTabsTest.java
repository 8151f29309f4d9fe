package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.DrawerTest.text;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppContainer;

/** The compass tabs: heading and field strength, the chosen dial style, back to home, the camera preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassTabsTest {
    static final String TABS = MainScreenTest.HOME + ";location=21.42,39.82;click=Compass Type;wait=3000";

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void backOnTheTabsReturnsHome() throws Exception {
        MainActivity home = (MainActivity) new AppStart().run(TABS + ";back;wait=3000");
        assertEquals(R.id.mainScreen, home.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void cameraTabBindsThePreview() throws Exception {
        AppStart start = new AppStart();
        start.run(TABS + ";click=Camera;wait=3000");
        // The preview shows behind the camera tab, whose dial stays usable.
        assertTrue(start.findView("previewView").isShown());
        assertNotNull(start.findView("degreesTv"));
        // Robolectric's device has no camera: binding the preview fails and is logged.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Use case binding failed")
                && l.throwable instanceof IllegalArgumentException));
    }

    @Test
    public void standardTabShowsTheHeadingAndFieldStrength() throws Exception {
        AppStart start = new AppStart();
        start.run(TABS + ";accel=0,0,0;mag=0,0,0");
        // All-zero readings give no rotation: the heading keeps its placeholder.
        assertEquals(start.top().getString(R.string.compass_no_reading), text(start, "degreesTv"));
        // Lying flat, the field pointing west. Each reading is filtered as it arrives, on the main
        // thread: wait (ten seconds at most) until the last ones have shown. The field strength is
        // the magnitude of the filtered field (50 μT, of which 100 readings reach 95%).
        start.steps("accel=0,0,9.81;mag=30,0,-40");
        String expected = "(26[89]|27[012])\u00b0W 47\\.[3-9]\u03bcT", shown = "";
        for (int i = 0; i < 100 && !shown.matches(expected); i++) {
            idle(100);
            Thread.sleep(100);
            shown = text(start, "degreesTv") + " " + text(start, "magnecticTv");
        }
        assertTrue(shown, shown.matches(expected));
    }

    @Test
    public void locationTabShowsTheFieldStrengthAndTheTiltInDegrees() throws Exception {
        AppStart start = new AppStart();
        start.run(MainScreenTest.HOME + ";location=21.42,39.82;online;click=Compass Type;wait=3000;click=Map Compass;wait=2000"
                + ";accel=-4.905,4.905,6.937;mag=30,0,-40;wait=1000");
        // Pitched 30° and rolled 35.3°, in a 50 μT field (100 readings reach 95% of it): the strength
        // is the field's magnitude, x the roll and y the pitch in degrees.
        assertEquals("47.6\u03bcT x 35.3\u00b0 y -30.0\u00b0", text(start, "magneticFieldText") + " "
                + text(start, "tiltXText") + " " + text(start, "tiltYText"));
    }

    @Test
    public void standardTabAsksForTheLocationWhileItIsDenied() throws Exception {
        AppStart start = new AppStart();
        start.run(MainScreenTest.HOME + ";deny");
        // With the camera granted, the camera tab asks for nothing after it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start.steps("click=Compass Type;wait=3000");
        ShadowActivity.PermissionsRequest request = shadowOf(start.top()).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    }

    @Test
    public void aDialStyleIsSavedOnlyWhenConfirmed() throws Exception {
        AppStart start = new AppStart();
        start.run(TABS + ";click=selectCompassBtn;wait=2000;click=Sunset;back;wait=2000");
        assertEquals(0, new AppContainer().getPreferences().getSelectedCompass());
        start.steps("click=selectCompassBtn;wait=2000;click=Marine;click=selectionButton;wait=2000");
        assertEquals(1, new AppContainer().getPreferences().getSelectedCompass());
        // The standard dial shows Marine's art.
        assertEquals(0xFF1565C0, ((GradientDrawable) ((ImageView) start.findView("compassImgView")).getDrawable()).getColor().getDefaultColor());
    }
}
