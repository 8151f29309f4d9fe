/*
 * Tracks the app's latest activity through activity lifecycle callbacks. When the whole process
 * comes to the foreground, it opens InterstitialActivity over that activity if an app-open ad is
 * held. The constructor registers the instance with both the Application and
 * ProcessLifecycleOwner, so onStart reads the currentActivity that those callbacks keep up to
 * date. The static appOpenAd is shared by all instances and is only read here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cydevex.digital.direction.directionfinder.ui.activity.inter.InterstitialActivity;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class InterstitialOnStartObserver implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final Application application;

    /** The app-open ad held until it is shown, and whether a load of one has been started. */
    public static AppOpenAd appOpenAd;
    public static boolean initialized;

    /**
     * Supplies the premium flag through getPreferences and the isAdShowing flag through
     * getAppState, both read in onStart.
     */
    public final AppContainer appContainer = new AppContainer();

    public final String TAG = "AdsInformation";

    /**
     * Set on start, resume, pause and stop, and cleared on destroy, so after a stop it still holds
     * the stopped activity.
     */
    public Activity currentActivity;

    public InterstitialOnStartObserver(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground,
        // not for each activity.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        AppContainer settings = this.appContainer;
        String tag = this.TAG;
        Log.d(tag, "onStart: Opend onstart ");
        try {
            Log.d(tag, "onStart: Opend try ");
            // Skipped for premium users, when RemoteFlags.appOpenAdMode is 0, or while another
            // full-screen ad is already up.
            if (!settings.getPreferences().isPremium() && RemoteFlags.appOpenAdMode != 0 && !settings.getAppState().isAdShowing) {
                Log.d(tag, "onStart sharedPrefsUtils ");
                // An AdActivity on top means a full-screen ad is already showing, so nothing is
                // launched.
                if (!(this.currentActivity instanceof AdActivity) && !settings.getAppState().isAdShowing) {
                    if (appOpenAd != null) {
                        // The cast expects a MainActivity. Any other activity, or null, makes this
                        // throw, and the catch below drops the exception, so nothing is shown.
                        MainActivity mainActivity = (MainActivity) this.currentActivity;
                        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) InterstitialActivity.class));
                    }
                } else {
                    Log.d(tag, "onStart: returned ");
                }
            }
        } catch (Exception unused) {
        }
    }
}
