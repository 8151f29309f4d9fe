package com.cydevex.digital.direction.directionfinder.ui.activity.inter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.a;

import unnamed.ActivityHelper;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.BindingHolder;
import unnamed.Callback2;
import unnamed.CommonUtils;
import unnamed.InterstitialOnStartObserver;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.RemoteFlags;
import unnamed.RunnableDispatcher;

/**
 * Shown while an app-open ad is fetched. A delayed runnable fires after 7 seconds whatever the
 * fetch does.
 */
public final class InterstitialActivity extends BaseActivity {

    public final Lazy binding;
    public final RunnableDispatcher timeoutRunnable;
    public final Handler handler;

    public InterstitialActivity() {
        super();
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new RunnableDispatcher(this, 25);
        binding = a.a(new LazyFactory(this, 17));
    }

    /**
     * Back does nothing while waiting.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        this.setContentView(((BindingHolder) binding.getValue()).root);
        InterstitialOnStartObserver observer =
                (InterstitialOnStartObserver) appContainer.interstitialObserver.getValue();
        Log.d(observer.logTag, "open is fetchAd");

        Callback2 appOpenCallback = new Callback2(observer);
        AppContainer container = observer.appContainer;
        boolean isPremium = container.preferences().isPremiumUser();
        // Loads only for non-premium users with appOpenAdMode not 0, when no ad is held and no
        // load has been started.
        if ((!isPremium) && RemoteFlags.appOpenAdMode != 0) {
            if (CommonUtils.appOpenAd == null) {
                if (!CommonUtils.initialized) {
                    // The flag is set before the load so later creations never start a second
                    // request. It stays true even if the load throws, since that exception is
                    // ignored.
                    CommonUtils.initialized = true;
                    try {
                        Context app = observer.application;
                        String adUnit = app.getString(R.string.admob_open_app_ids);
                        AppOpenAd.load(app, adUnit, new AdRequest.Builder().build(), appOpenCallback);
                    } catch (Exception ignored) { }
                }
            }
        }
        // The 7000 ms timeout is removed in onDestroy so it does not run after the activity is
        // gone.
        handler.postDelayed(timeoutRunnable, 7000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutRunnable);
    }
}
