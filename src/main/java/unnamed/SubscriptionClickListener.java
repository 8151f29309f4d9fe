/*
 * Click handler for the manage subscription screen, with its behaviour chosen by action. Action 0
 * calls the fragment's popFrom with the manage subscription destination id. Any other action opens
 * the Play Store subscriptions page for this app. If no activity can open that page, the failure
 * is logged to Crashlytics and logcat instead of crashing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.manageSub.FragmentManageSubscription;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int action;

    public final FragmentManageSubscription fragment;

    public SubscriptionClickListener(FragmentManageSubscription fragmentManageSubscription, int i) {
        this.action = i;
        this.fragment = fragmentManageSubscription;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.popFrom(R.id.fragmentManageSubscription);
                return;
            default:
                FragmentManageSubscription fragmentManageSubscription = this.fragment;
                MainActivity activity = fragmentManageSubscription.getMainActivity();
                // If the fragment has no MainActivity, this throws a NullPointerException before
                // any intent is sent.
                activity.getClass();
                try {
                    // The app's own package name is appended as the package query parameter.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
                    return;
                } catch (ActivityNotFoundException exception) {
                    // If the Crashlytics calls themselves throw, only the logcat line is written,
                    // and it still uses the original exception's message.
                    try {
                        FirebaseCrashlytics.getInstance().log("openSubscriptions");
                        FirebaseCrashlytics.getInstance().recordException(exception);
                        Log.e("firebase_tag", "recordException: " + exception.getMessage());
                        return;
                    } catch (Exception exception2) {
                        Log.e("firebase_tag", "recordException: " + exception.getMessage());
                        return;
                    }
                }
        }
    }
}
