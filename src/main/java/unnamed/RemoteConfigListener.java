/*
 * Runs a two-step Firebase Remote Config load and reports the result through callback as TRUE or
 * FALSE. A stage-0 listener handles the first Task: on success it calls fetchAndActivate on the
 * holder's FirebaseRemoteConfig and attaches a stage-1 listener to that task, and on failure it
 * reports FALSE. The stage-1 listener copies the fetched values into static RemoteFlags fields,
 * casting each long to int, then reports TRUE, or reports FALSE if the fetch failed. Each non-null
 * task leads to one callback call, with a successful stage 0 leaving that call to stage 1.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigListener implements OnCompleteListener {

    // 0: first task finished, start fetchAndActivate; otherwise: fetchAndActivate finished
    public final int stage;
    public final RemoteConfiguration holder;
    /**
     * Receives Boolean.TRUE or Boolean.FALSE once the load settles; the same function is passed on
     * to the stage-1 listener.
     */
    public final Function1 callback;

    public RemoteConfigListener(RemoteConfiguration remoteConfigHolder, Function1 valueTransform, int i) {
        this.stage = i;
        this.holder = remoteConfigHolder;
        this.callback = valueTransform;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.stage) {
            case 0:
                Function1 callback2 = this.callback;
                RemoteConfiguration holder2 = this.holder;
                // Throws NullPointerException on a null task before any callback runs.
                task.getClass();
                if (task.isSuccessful()) {
                    try {
                        // The callback is not called on this path; the stage-1 listener calls it
                        // when fetchAndActivate completes.
                        holder2.remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(holder2, callback2, 1));
                        return;
                    } catch (Exception e) {
                        try {
                            FirebaseCrashlytics.getInstance().log("RemoteConfiguration > fetchRemoteValues");
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Log.e("firebase_tag", "recordException: " + e.getMessage());
                        } catch (Exception e2) {
                            Log.e("firebase_tag", "recordException: " + e.getMessage());
                        }
                        Log.d("REMOTE_CONFIG", "fetchRemoteValues: " + task.getException());
                        callback2.invoke(Boolean.FALSE);
                        return;
                    }
                } else {
                    Log.d("REMOTE_CONFIG", "fetchRemoteValues: " + task.getException());
                    callback2.invoke(Boolean.FALSE);
                    return;
                }
            // Any stage other than 0 is handled as the result of fetchAndActivate.
            default:
                RemoteConfiguration holder3 = this.holder;
                Function1 callback3 = this.callback;
                task.getClass();
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig remoteConfig = holder3.remoteConfig;
                    // The int cast keeps only the low 32 bits, so a stored value of 2147483648
                    // would become -2147483648.
                    int bannerLevelMeterValue = (int) remoteConfig.getLong("bannerLevelMeter");
                    RemoteFlags.bannerLevelMeter = bannerLevelMeterValue;
                    RemoteFlags.bannerMap = (int) remoteConfig.getLong("bannerLocation");
                    int bannerQiblaCompassValue = (int) remoteConfig.getLong("bannerQiblaCompass");
                    RemoteFlags.bannerQibla = bannerQiblaCompassValue;
                    RemoteFlags.bannerDashboard = (int) remoteConfig.getLong("bannerCompassDashboard");
                    RemoteFlags.bannerChips = (int) remoteConfig.getLong("bannerAllCompasses");
                    RemoteFlags.bannerWeather = (int) remoteConfig.getLong("bannerWeatherScreen");
                    RemoteFlags.homeFlag = (int) remoteConfig.getLong("nativeHomeScreen");
                    RemoteFlags.languageFlag = (int) remoteConfig.getLong("nativeOnboardLanguageScreen");
                    // One key feeds two flags, so selectionCompassFlag and gridLayoutEnabled
                    // always hold the same value after a fetch.
                    RemoteFlags.selectionCompassFlag = RemoteFlags.gridLayoutEnabled = (int) remoteConfig.getLong("nativeCompassSelection");
                    RemoteFlags.onboardingFlag = (int) remoteConfig.getLong("nativeOnBoarding");
                    int nativeExitValue = (int) remoteConfig.getLong("nativeExit");
                    RemoteFlags.exitFlag = nativeExitValue;
                    int nativeCompassSelectionAbValue = (int) remoteConfig.getLong("nativeCompassSelectionAb");
                    RemoteFlags.gridLayoutEnabledAb = nativeCompassSelectionAbValue;
                    int interstitialOnboardButtonScreen = (int) remoteConfig.getLong("interstitialOnboardButtonScreen");
                    RemoteFlags.interstitialOnboardButtonScreen = interstitialOnboardButtonScreen;
                    long interstitialHomeScreen = remoteConfig.getLong("interstitialHomeScreen");
                    RemoteFlags.interstitialHomeScreenAllPrice = (int) remoteConfig.getLong("interstitialHomeScreenAllPrice");
                    long interstitialHomeCounter = remoteConfig.getLong("interstitialHomeCounter");
                    long interstitialSelectCompassesCounter = remoteConfig.getLong("interstitialSelectCompassesCounter");
                    long interstitialSelectCompassesCounterAb = remoteConfig.getLong("interstitialSelectCompassesCounterAb");
                    long interstitialSelectCompassesAb = remoteConfig.getLong("interstitialSelectCompassesAb");
                    int interstitialSelectCompasses = (int) remoteConfig.getLong("interstitialSelectCompasses");
                    RemoteFlags.interstitialSelectCompasses = interstitialSelectCompasses;
                    int admobSplashPremInter = (int) remoteConfig.getLong("admobSplashPremInter");
                    RemoteFlags.admobSplashPremInter = admobSplashPremInter;
                    int interstitialBackPress = (int) remoteConfig.getLong("interstitialBackPress");
                    RemoteFlags.interstitialBackPress = interstitialBackPress;
                    int openAd = (int) remoteConfig.getLong("openAd");
                    RemoteFlags.appOpenAdMode = openAd;
                    // The key homeRemoteCounter is stored in interCounterLimit, so the field name
                    // differs from its key.
                    RemoteFlags.interCounterLimit = (int) remoteConfig.getLong("homeRemoteCounter");
                    long compassScreenRemoteCounter = remoteConfig.getLong("compassScreenRemoteCounter");
                    RemoteFlags.selectCompassRemoteCounter = (int) remoteConfig.getLong("selectCompassRemoteCounter");
                    int christmassNewyearPremToggle = (int) remoteConfig.getLong("christmass_newyear_prem_toggle");
                    RemoteFlags.christmassNewyearPremToggleFlag = christmassNewyearPremToggle;
                    RemoteFlags.splashPremiumScreenNewFlag = (int) remoteConfig.getLong("splash_premium_screen_new");
                    RemoteFlags.splashPremScreenWeeklyFlag = (int) remoteConfig.getLong("splash_premium_screen_weekly");
                    RemoteFlags.onboardingScreenFlag = (int) remoteConfig.getLong("onboarding_screen");
                    Log.d("REMOTE_CONFIG", "checkRemoteConfig: Fetched Successfully");
                    // TRUE is sent only after every RemoteFlags field above has been written, so
                    // the callback can read them.
                    callback3.invoke(Boolean.TRUE);
                    return;
                }
                // A failed fetch leaves every RemoteFlags field with the value it held before.
                Log.e("REMOTE_CONFIG", "Remote Config fetch failed");
                callback3.invoke(Boolean.FALSE);
                return;
        }
    }
}
