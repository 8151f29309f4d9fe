/*
 * Turns a tap on a drawer item into an action chosen by an integer fixed at construction. onClick
 * switches on that number and calls one helper. Most helpers ask the hosting MainActivity's
 * NavController to navigate to a destination, while one opens the app's store listing in an
 * external activity. Each item needs its own instance holding the shared DrawerFragment and its
 * index.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments.DrawerFragment;

public final class DrawerClickListener implements View.OnClickListener {
    // Index of the drawer item this listener handles
    public final int action;
    public final DrawerFragment fragment;

    public DrawerClickListener(DrawerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Like the other navigation helpers except the store page, this calls getMainActivity() with
     * no null check, so it expects the fragment to be attached to a MainActivity when the tap
     * arrives.
     */
    private static void openLanguage(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.languageFragment, null);
    }

    private static void openCalibration(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.calibrateFragment, null);
    }

    private static void openManageSubscription(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.action_global_fragmentManageSubscription, null);
    }

    private static void openPrivacyPolicy(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.privacyPolicyFragment, null);
    }

    /**
     * Builds a VIEW intent for the store URL with the running package name appended. Any exception
     * from startActivity, such as no app being able to handle the link, is caught and dropped, so
     * the tap then does nothing.
     */
    private static void openPlayStorePage(DrawerFragment drawerFragment, View view) {
        MainActivity mainActivity = drawerFragment.getMainActivity();
        if (mainActivity != null) {
            try {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
            } catch (Exception unused) {
            }
        }
    }

    private static void openOptions(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.optionsFragment, null);
    }

    private static void openSensorStatus(DrawerFragment drawerFragment, View view) {
        drawerFragment.getMainActivity().getNavController().navigate(R.id.sensorStatusFragment, null);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 to 6 each have their own case; any other value, for example 7 or -1, falls to
        // default and opens the options screen. Index 2 is handed to Config.handleDrawerItem with
        // the main activity.
        switch (this.action) {
            case 0:
                openPrivacyPolicy(this.fragment, view);
                return;
            case 1:
                openManageSubscription(this.fragment, view);
                return;
            case 2:
                Config.handleDrawerItem(this.fragment.getMainActivity());
                return;
            case 3:
                openPlayStorePage(this.fragment, view);
                return;
            case 4:
                openLanguage(this.fragment, view);
                return;
            case 5:
                openCalibration(this.fragment, view);
                return;
            case 6:
                openSensorStatus(this.fragment, view);
                return;
            default:
                openOptions(this.fragment, view);
                return;
        }
    }
}
