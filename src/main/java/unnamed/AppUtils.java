package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App-wide helpers: analytics events and screen size.
 */
public final class AppUtils {

    /** Set by MainActivity.restartActivity, so the recreated activity skips the review request. */
    public static boolean restarted;

    /** Logs an analytics event; while Firebase is not set up the event is only written to the log. */
    public static void logEvent(String name) {
        Log.d("AnalyticsEvent", name);
        try {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(name, new Bundle());
        } catch (IllegalStateException e) {
            Log.e("AnalyticsEvent", "not logged: " + e.getMessage());
        }
    }

    /** Width of the screen in pixels; 0 without an activity. */
    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
