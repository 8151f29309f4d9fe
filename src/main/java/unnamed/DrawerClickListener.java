package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments.DrawerFragment;

/**
 * One listener class serves every drawer item. The action value picks the destination when the
 * item is clicked.
 */
public final class DrawerClickListener implements View.OnClickListener {
    // Index of the drawer item this listener handles
    public final int action;
    public final DrawerFragment fragment;

    public DrawerClickListener(DrawerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Every navigate call here passes null arguments, so the destinations get no bundle.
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

    private static void openPlayStorePage(DrawerFragment drawerFragment, View view) {
        MainActivity mainActivity = drawerFragment.getMainActivity();
        // If there is no activity, the click does nothing.
        if (mainActivity != null) {
            // Any exception from startActivity is swallowed and the click has no effect. For
            // example, no installed app may handle the VIEW intent.
            try {
                // The link is built from this app's own package name, so it opens this app's store
                // listing.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
            } catch (Exception unused) {
            }
        }
    }

    private static void shareApp(DrawerFragment drawerFragment) {
        MainActivity mainActivity = drawerFragment.getMainActivity();
        if (mainActivity != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
            // As with the store page, a missing handler leaves the click without effect.
            try {
                mainActivity.startActivity(Intent.createChooser(intent, null));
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

    // Feedback: a mail draft whose subject names the app; the user picks the mail app and address.
    private static void sendFeedback(DrawerFragment drawerFragment) {
        MainActivity mainActivity = drawerFragment.getMainActivity();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name) + " " + mainActivity.getString(R.string.feedback));
        try {
            mainActivity.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    // More apps: the store's search for the maker named in the package.
    private static void openMoreApps(DrawerFragment drawerFragment) {
        MainActivity mainActivity = drawerFragment.getMainActivity();
        try {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=cydevex&c=apps")));
        } catch (Exception unused) {
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // DrawerFragment's index per row: 0 close, 1 premium, 2 share, 3 rate us, 4 language,
        // 5 feedback, 6 privacy policy, 7 more apps. Each does what its row's label says.
        switch (this.action) {
            case 0:
                this.fragment.onBackPressed();
                return;
            case 1:
                // Premium users manage their subscription; others get the premium offer.
                if (this.fragment.pendingActions.getPreferences().isPremium()) {
                    openManageSubscription(this.fragment, view);
                } else {
                    this.fragment.getMainActivity().getNavController().navigate(R.id.action_global_fragmentPremium, null);
                }
                return;
            case 2:
                // Action 2 shares the app instead of navigating.
                shareApp(this.fragment);
                return;
            case 3:
                openPlayStorePage(this.fragment, view);
                return;
            case 4:
                openLanguage(this.fragment, view);
                return;
            case 5:
                sendFeedback(this.fragment);
                return;
            case 6:
                openPrivacyPolicy(this.fragment, view);
                return;
            default:
                openMoreApps(this.fragment);
                return;
        }
    }
}
