/*
 * Shows a holding screen while an app-open ad is requested through state kept in the shared
 * InterstitialOnStartObserver. A load starts only for non-premium users when
 * RemoteFlags.appOpenAdMode is not 0 and no ad is held or already requested. A main-thread timer
 * finishes the activity after 7 seconds. onDestroy removes that timer so it never fires after an
 * earlier close. Back presses are ignored.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity.inter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.activity.EdgeToEdge;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.BindingHolder;
import unnamed.OpenAdLoadCallback;
import unnamed.InterstitialOnStartObserver;
import unnamed.RemoteFlags;

public final class InterstitialActivity extends BaseActivity {

    public final Lazy binding;
    public final Runnable timeoutRunnable;
    public final Handler handler;

    public InterstitialActivity() {
        super();
        // The handler is bound to the main looper, so the timeout's finish() runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> finish();
        // Only the lazy is created here. Inflation happens on the first getValue() in onCreate,
        // once getLayoutInflater() can be used.
        binding = LazyKt.lazy(() -> BindingHolder.inflate(getLayoutInflater()));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(((BindingHolder) binding.getValue()).root);
        InterstitialOnStartObserver observer =
                (InterstitialOnStartObserver) appContainer.interstitialObserver.getValue();
        Log.d(observer.TAG, "open is fetchAd");

        OpenAdLoadCallback appOpenCallback = new OpenAdLoadCallback(observer);
        AppContainer container = observer.appContainer;
        boolean isPremium = container.getPreferences().isPremium();
        if ((!isPremium) && RemoteFlags.appOpenAdMode != 0) {
            if (InterstitialOnStartObserver.appOpenAd == null) {
                // The static flag is set before the load is tried, so a later onCreate will not
                // request again even if this load throws. The exception is swallowed, and the
                // 7-second timeout still closes the screen.
                if (!InterstitialOnStartObserver.initialized) {
                    InterstitialOnStartObserver.initialized = true;
                    try {
                        Context app = observer.application;
                        String adUnit = app.getString(R.string.admob_open_app_ids);
                        AppOpenAd.load(app, adUnit, new AdRequest.Builder().build(), appOpenCallback);
                    } catch (Exception ignored) { }
                }
            }
        }
        // This is posted on every onCreate, whether or not a load was started.
        handler.postDelayed(timeoutRunnable, 7000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutRunnable);
    }
}
