package com.cydevex.digital.direction.directionfinder.ui.fragments.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import unnamed.AppUtils;
import unnamed.ConsentController;
import unnamed.InterstitialOnStartObserver;
import unnamed.RemoteFlags;
import unnamed.SplashBinding;
import unnamed.SplashConsentCallback;
import unnamed.SplashRunnable;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

/**
 * Splash of the later starts: consent (online, non-premium users), the remote config fetch, then
 * the language native ad and the splash interstitial are loaded; when the interstitial answers, or
 * 9 s after the fetch, the splash interstitial is shown and the language screen follows.
 */
public final class SplashFragment extends BaseFragment<SplashBinding> {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String logTag = "AdsInformation";
    public final Lazy nativeViewModel;
    public boolean consentHandled;
    public boolean proceeded;

    public SplashFragment() {
        super(R.layout.fragment_splash);
        ViewFactory ownerProducer = new ViewFactory(this, 12);
        nativeViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 12));
    }

    @Override
    public final void onHomePressed() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("splash_screen");
        // The consent form is only asked for online and for non-premium users; everyone else
        // goes straight to the remote config.
        if (appContainer.getConnectivity().isConnected() && !appContainer.getPreferences().isPremium()) {
            new ConsentController(requireActivity()).initConsent(new SplashConsentCallback(this));
        } else {
            continueAfterConsent(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs once per splash, whichever consent callback comes first: starts the remote config fetch. */
    public static void continueAfterConsent(SplashFragment splashFragment) {
        if (splashFragment.consentHandled) {
            return;
        }
        splashFragment.consentHandled = true;
        Log.d(splashFragment.logTag, "Starting Remote Config fetch...");
        splashFragment.appContainer.getRemoteConfig().checkRemoteConfig(fetched -> {
            onRemoteConfigFetched(splashFragment, fetched);
            return Unit.INSTANCE;
        });
    }

    /** The fetch result (DispatchingFunction case 27). */
    private static void onRemoteConfigFetched(SplashFragment splashFragment, Boolean fetched) {
        boolean splashFetched = fetched.booleanValue();
        String splashTag = splashFragment.logTag;
        // If the fetch failed or the fragment is no longer added, ads are skipped and the
        // splash moves on.
        if (!splashFetched || !splashFragment.isAdded()) {
            Log.e(splashTag, "RemoteConfig fetch failed — skipping Ads loading");
            splashFragment.proceedToNext();
            return;
        }
        Log.d(splashTag, "Starting Ads timeout countdown (10 sec)...");
        // The timeout runnable fires 9000 ms after a successful fetch.
        splashFragment.handler.postDelayed(new SplashRunnable(splashFragment, 1), 9000L);
        Log.d(splashTag, "RemoteConfig fetch success — now loading ads.");
        Object splashViewModel = splashFragment.nativeViewModel.getValue();
        ((ViewModelNative) splashViewModel).loadNativeAd(NativeAdKey.LANGUAGE);
        if (splashFragment.isAdded()) {
            Log.d(splashTag, "Loading Interstitial Ad...");
            ((InterstitialOnStartObserver) splashFragment.appContainer.interstitialObserver.getValue()).getClass();
            int mode = RemoteFlags.interstitialMode;
            // The interstitial loads only when the fragment is still added and the mode is 1;
            // its answer, loaded or not, moves the splash on.
            if (mode == 1) {
                splashFragment.appContainer.getInterstitialAds().loadInterstitialAd(InterAdKey.Splash, (kotlin.jvm.functions.Function1<Object, Unit>) loaded -> {
                    splashFragment.proceedToNext();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Moves on once: the splash interstitial is shown (when one is held) and, after it, the
     * language screen.
     */
    public final void proceedToNext() {
        if (proceeded) {
            return;
        }
        proceeded = true;
        handler.removeCallbacksAndMessages(null);
        FragmentActivity activity = getActivity();
        if (!isAdded() || !(activity instanceof EntranceActivity)) {
            return;
        }
        appContainer.getInterstitialAds().showInterstitialAd(activity, InterAdKey.Splash, (kotlin.jvm.functions.Function1<Object, Unit>) shown -> {
            if (isAdded()) {
                ((EntranceActivity) activity).showScreen("language_screen");
            }
            return Unit.INSTANCE;
        });
    }
}
