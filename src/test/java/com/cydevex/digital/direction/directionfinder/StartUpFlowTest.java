/*
 * Walks the start-up screens through AppStart scripts, each prefix stopping at the screen under
 * test. The tests check the fragment in fragment_container, the stored preferences, the applied
 * locale and layout direction, and the requested permission. TO_PREMIUM is the shared prefix:
 * allow and grant, choose French, get started and continue to the premium offer. Tests extend it
 * with extra steps or edit it with replace and substring.
 */
package com.cydevex.digital.direction.directionfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.language.SplashLanguageFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppContainer;

/** The start-up screens, each reached as a new user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class StartUpFlowTest {
    /**
     * Other tests derive their scripts from this one by replacing the language label or dropping
     * the final wait, so its text must keep those pieces intact.
     */
    static final String TO_PREMIUM = "click=allow_button;grant;wait=6000;click=Français;click=getStarted;wait=3000;"
            + "click=continueButton;wait=3000";

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    static Fragment shown(Activity activity) {
        // The cast assumes the top activity is a FragmentActivity; any other activity throws
        // ClassCastException here.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static SharedPreferences prefs() {
        // Each call builds a new AppContainer and reads the stored values, so a write made through
        // the app's own container is seen.
        return new AppContainer().getPreferences().preferences;
    }

    @Test
    public void allowAsksForLocationThenShowsTheLanguages() throws Exception {
        Activity top = new AppStart().run("click=allow_button;grant;wait=6000");
        // The first permission in the last request must be fine location, which shows the allow
        // button asked for it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(top).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shown(top) instanceof SplashLanguageFragment);
    }

    @Test
    public void skipGoesOnWithoutAsking() throws Exception {
        Activity top = new AppStart().run("click=skip_button;wait=6000");
        // No permission request was recorded at all, yet the language screen still follows.
        assertNull(shadowOf(top).getLastRequestedPermission());
        assertTrue(shown(top) instanceof SplashLanguageFragment);
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedBeforeThePremiumOffer() throws Exception {
        Activity top = new AppStart().run(TO_PREMIUM);
        // The code is stored in the preferences and also applied to the activity's configuration,
        // so both checks must read "fr".
        assertEquals("fr", prefs().getString("language_code_compass_compass_app", null));
        assertEquals("fr", top.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(shown(top) instanceof SplashPremiumFragment);
        // Defaults to false, so this passes whether the key is absent or was written false.
        assertFalse(prefs().getBoolean("languageChangedKey", false));
    }

    @Test
    public void arabicLaysTheScreensOutRightToLeft() throws Exception {
        // Only the language label in the prefix changes. The right-to-left direction is then read
        // from MainActivity's decor view after the offer is closed.
        Activity top = new AppStart().run(TO_PREMIUM.replace("Français", "العربية") + ";click=closeButton;wait=3000");
        assertTrue(top instanceof MainActivity);
        assertEquals(View.LAYOUT_DIRECTION_RTL, top.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void closingThePremiumOfferOpensTheHomeScreen() throws Exception {
        AppStart start = new AppStart();
        Activity top = start.run(TO_PREMIUM + ";click=closeButton;wait=3000");
        assertTrue(top instanceof MainActivity);
        assertNotNull(start.findView("primaryActionView"));
    }

    @Test
    public void laterStartGoesThroughTheSplashToTheLanguages() throws Exception {
        // restart launches the app again with the first-run flag already cleared, so this start
        // goes through the splash to the language screen, not the permission screen.
        Activity top = new AppStart().run(TO_PREMIUM + ";click=closeButton;wait=3000;restart;wait=6000");
        assertFalse(prefs().getBoolean("isFirstTimeDigitalCompass_compass_app", true));
        assertTrue(shown(top) instanceof SplashLanguageFragment);
    }

    @Test
    public void closeButtonStillShowsAfterTheOfferIsLeftAndReopenedEarly() throws Exception {
        AppStart start = new AppStart();
        // Cutting at the last ";wait" drops the trailing wait, so the offer is captured right
        // after it opens, before its close button appears.
        Activity offer = start.run(TO_PREMIUM.substring(0, TO_PREMIUM.lastIndexOf(";wait")));
        // The user leaves the offer before its close button shows (2 s) and comes back.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, restart, start and resume mirror leaving the activity and coming back, in
        // the order the platform calls them.
        instrumentation.callActivityOnPause(offer);
        instrumentation.callActivityOnStop(offer);
        instrumentation.callActivityOnRestart(offer);
        instrumentation.callActivityOnStart(offer);
        instrumentation.callActivityOnResume(offer);
        assertTrue(start.steps("wait=3000;click=closeButton;wait=3000") instanceof MainActivity);
    }
}
