/*
 * Wraps the Google Mobile Ads interstitial API around a single held ad. loadInterstitialAd checks
 * the premium flag, the key's remote flag, connectivity and the isLoading/interstitialAd pair, in
 * that order, and requests an ad for the key's unit id only when all of them pass. The load
 * callbacks clear isLoading and store the ad. showInterstitialAd takes the held ad out before
 * showing it, so each loaded ad is shown at most once, and it copies the show state into the
 * shared appState.isAdShowing. Results go back through loaded, failed and dismissed, which pick
 * the call by the callback's runtime type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads and shows one interstitial at a time. A load is refused for premium
 * users, when the key's remote flag is off, offline, or while one is loading or held. The callback
 * is an InterstitialCallback, or a function told true/false (Function1) or just called (Function0).
 */
public final class AdManager {

    /**
     * Source of the premium status: a premium user never gets a load started or an ad shown.
     */
    public final Context context;
    public final DataService preferences;
    public final LocalStore connectivity;
    /**
     * Shared app state; its isAdShowing flag is set while an ad shown here is on screen.
     */
    public final PreferencesRepository appState;
    /**
     * The one held ad: set on a successful load and cleared when shown. While it is non-null,
     * further loads are refused.
     */
    public InterstitialAd interstitialAd;
    /**
     * True from the start of a request until either load callback runs; it blocks a second request
     * running at the same time.
     */
    public boolean isLoading;

    public AdManager(Context context, DataService preferences, LocalStore connectivity, PreferencesRepository appState) {
        this.context = context;
        this.preferences = preferences;
        this.connectivity = connectivity;
        this.appState = appState;
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    /**
     * The key's remote switch; the load goes ahead only when it is 1. Any key other than the four
     * named gets the admobSplashPremInter value.
     */
    private static int flag(InterAdKey key) {
        switch (key) {
            case Splash: return RemoteFlags.interstitialMode;
            case HomeItem: return RemoteFlags.interstitialHomeScreen;
            case BackPress: return RemoteFlags.interstitialBackPress;
            case CompassSelection: return RemoteFlags.interstitialSelectCompasses;
            default: return RemoteFlags.admobSplashPremInter;
        }
    }

    /**
     * Splash and compass selection have their own unit ids, and every other key uses the shared
     * one. The resource text is trimmed so that surrounding whitespace never reaches the request.
     */
    private String adUnitId(InterAdKey key) {
        switch (key) {
            case Splash: return context.getString(R.string.admob_splash_interstitial_ids).trim();
            case CompassSelection: return context.getString(R.string.admob_selection_compass_interstitial_ids).trim();
            default: return context.getString(R.string.admob_all_interstitial_ids).trim();
        }
    }

    public void loadInterstitialAd(InterAdKey key, Object callback) {
        String tag = key.getValue();
        // The first matching reason wins, so a premium user who is offline is logged as premium. A
        // null result means the load may go ahead.
        String refusal = preferences.isPremium() ? "Premium user"
                : flag(key) != 1 ? "Remote config is off"
                : !connectivity.isConnected() ? "Internet is not connected"
                : isLoading ? "Ad is already loading"
                : interstitialAd != null ? "Ad is already loaded" : null;
        if (refusal != null) {
            Log.e("AdsInformation", tag + " -> loadInterstitial: " + refusal);
            // Whatever the reason, a held ad makes the caller hear success. For example, an
            // "already loaded" refusal still gives a Function1 true.
            if (interstitialAd != null) loaded(callback); else failed(callback, refusal);
            return;
        }
        // Set before the request, so a call that arrives while the request is in flight is refused
        // as already loading.
        isLoading = true;
        InterstitialAd.load(context, adUnitId(key), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i("AdsInformation", tag + " -> loadInterstitial: onAdLoaded");
                isLoading = false;
                interstitialAd = ad;
                loaded(callback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AdsInformation", tag + " -> loadInterstitial: onAdFailedToLoad: " + error.getMessage());
                isLoading = false;
                failed(callback, error.getMessage());
            }
        });
    }

    /** Shows the held ad; with none (or for a premium user) the caller is told at once that it is over. */
    public void showInterstitialAd(Activity activity, InterAdKey key, Object callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || activity == null || preferences.isPremium()) {
            Log.e("AdsInformation", key.getValue() + " -> showInterstitial: no ad to show");
            dismissed(callback);
            return;
        }
        // Cleared before showing, so a second show call finds nothing and the next load is not
        // refused as already loaded.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Only an InterstitialCallback is told that the ad appeared; function callbacks
                // wait for the dismissal.
                appState.isAdShowing = true;
                if (callback instanceof InterstitialCallback) ((InterstitialCallback) callback).onAdShowed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appState.isAdShowing = false;
                dismissed(callback);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show ends the same way as a dismissal, so the caller moves on in both
                // cases.
                appState.isAdShowing = false;
                dismissed(callback);
            }
        });
        ad.show(activity);
    }

    /**
     * A Function0 callback is not called on load; only dismissed invokes it.
     */
    private static void loaded(Object callback) {
        if (callback instanceof InterstitialCallback) ((InterstitialCallback) callback).onAdLoaded();
        else if (callback instanceof Function1) ((Function1) callback).invoke(Boolean.TRUE);
    }

    /**
     * A Function1 gets false without the message; only an InterstitialCallback receives the error
     * text.
     */
    private static void failed(Object callback, String error) {
        if (callback instanceof InterstitialCallback) ((InterstitialCallback) callback).onAdFailedToLoad(error);
        else if (callback instanceof Function1) ((Function1) callback).invoke(Boolean.FALSE);
    }

    /**
     * A Function1 gets true here, the same value it gets for a successful load.
     */
    private static void dismissed(Object callback) {
        if (callback instanceof InterstitialCallback) ((InterstitialCallback) callback).onAdDismissed();
        else if (callback instanceof Function1) ((Function1) callback).invoke(Boolean.TRUE);
        else if (callback instanceof Function0) ((Function0) callback).invoke();
    }
}
