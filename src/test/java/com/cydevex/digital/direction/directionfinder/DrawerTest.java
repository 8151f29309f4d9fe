package com.cydevex.digital.direction.directionfinder;

import static com.cydevex.digital.direction.directionfinder.MainScreenTest.click;
import static com.cydevex.digital.direction.directionfinder.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import unnamed.AppContainer;

/** The drawer: each row does what its label says; the sound switch is saved; the version shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eachRowDoesWhatItsLabelSays() throws Exception {
        AppStart start = new AppStart();
        MainActivity home = (MainActivity) start.run(MainScreenTest.HOME + ";click=tertiaryActionView;wait=1000");
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals("Version 11.0.7", ((TextView) start.findView("tvVersion")).getText().toString());
        assertNull(start.findView("layoutPremium"));   // shown to premium users only
        click(start, "layoutShare");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        click(start, "layoutRateUs");
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        click(start, "layoutFeedback");
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        click(start, "layoutMoreApps");
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/"));
        click(start, "switchSound");
        assertTrue(new AppContainer().getPreferences().preferences.getBoolean("sound_compass_app", false));
        click(start, "layoutPrivacyPolicy");
        assertEquals(R.id.privacyPolicyFragment, home.getNavController().getCurrentDestination().getId());
        home.getNavController().popBackStack();
        idle(500);
        click(start, "layoutLanguage");
        assertEquals(R.id.languageFragment, home.getNavController().getCurrentDestination().getId());
        home.getNavController().popBackStack();
        idle(500);
        click(start, "btnCloseDrawer");
        assertEquals(R.id.mainScreen, home.getNavController().getCurrentDestination().getId());
        // A premium user reopens the drawer: the switch shows the saved state, the premium row manages the subscription.
        new AppContainer().getPreferences().setPremium(true);
        click(start, "tertiaryActionView");
        assertTrue(((CompoundButton) start.findView("switchSound")).isChecked());
        click(start, "layoutPremium");
        assertEquals(R.id.fragmentManageSubscription, home.getNavController().getCurrentDestination().getId());
    }
}
