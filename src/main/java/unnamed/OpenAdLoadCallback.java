/*
 * Receives the result of an app-open ad request and records it in InterstitialOnStartObserver's
 * static fields. On success it stores the ad and clears the initialized flag. If an activity is
 * current, it shows the ad there and marks the app state as showing an ad. On dismissal the stored
 * ad is dropped, the mark is cleared and that activity is finished. On failure it only clears the
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of the app-open ad that InterstitialActivity requests: a loaded ad is held by the
 * observer and shown over the current activity; either way the load is over.
 */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final InterstitialOnStartObserver observer;

    public OpenAdLoadCallback(InterstitialOnStartObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.d(observer.TAG, "open ad loaded");
        InterstitialOnStartObserver.appOpenAd = ad;
        InterstitialOnStartObserver.initialized = false;
        Activity activity = observer.currentActivity;
        // With no current activity, the ad stays stored but is not shown.
        if (activity == null) return;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                observer.appContainer.getAppState().isAdShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                InterstitialOnStartObserver.appOpenAd = null;
                observer.appContainer.getAppState().isAdShowing = false;
                // Finishes the activity captured when the ad loaded, not whichever activity is
                // current when the ad closes.
                activity.finish();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d(observer.TAG, "open ad failed to load: " + error.getMessage());
        InterstitialOnStartObserver.initialized = false;
    }
}
