package com.cydevex.digital.direction.directionfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The compass tabs: back leaves them for the home screen; the camera tabs show the camera preview. */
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
}
