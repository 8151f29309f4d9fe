/*
 * Checks the very first start: an empty script makes AppStart run no steps. The top activity must
 * then be EntranceActivity with both its allow and skip buttons. Koin is stopped after the test so
 * later tests can start it again.
 */
package com.cydevex.digital.direction.directionfinder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class StartTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void firstStartShowsThePermissionScreen() throws Exception {
        AppStart start = new AppStart();
        // An empty string is a script with no steps, so this returns whatever activity is on top
        // right after launch.
        Activity top = start.run("");
        assertTrue(top instanceof EntranceActivity);
        assertNotNull(start.findView("allow_button"));
        assertNotNull(start.findView("skip_button"));
    }
}
