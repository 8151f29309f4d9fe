/*
 * Keeps the app's remote switches as public static ints that any class can read or overwrite. Four
 * start at 3 (interCounterLimit and three counters), experimentAbTesting and
 * christmassNewyearPremToggleFlag start at 0, and all the rest start at 1. These values are shared
 * by the whole process and return to these initial values whenever the process starts again.
 */
package unnamed;

/**
 * Remote-config switches of the app (1 = on), written by RemoteConfigListener after a fetch. Until
 * then each holds the value of res/xml/remote_config_defaults.xml.
 */
public final class RemoteFlags {

    // Banners per screen
    public static int bannerLevelMeter = 1;
    public static int bannerMap = 1;
    public static int bannerQibla = 1;
    public static int bannerDashboard = 1;
    public static int bannerChips = 1;
    public static int bannerWeather = 1;

    // Native ads per screen
    public static int homeFlag = 1;
    public static int languageFlag = 1;
    public static int selectionCompassFlag = 1;
    public static int onboardingFlag = 1;
    public static int exitFlag = 1;
    public static int gridLayoutEnabled = 1;
    public static int gridLayoutEnabledAb = 1;
    public static int nativeAdMode = 1;
    public static int flagPrimary = 1;
    public static int flagSecondary = 1;
    public static int draggableAdEnabled = 1;

    // Interstitials and the app-open ad
    public static int interstitialMode = 1;
    public static int interstitialOnboardButtonScreen = 1;
    public static int interstitialHomeScreenAllPrice = 1;
    public static int interstitialSelectCompasses = 1;
    public static int interstitialBackPress = 1;
    public static int admobSplashPremInter = 1;
    public static int appOpenAdMode = 1;
    public static int interCounterEnabled = 1;
    public static int interCounterLimit = 3;
    public static int interCounter = 1;
    public static int interstitialHomeScreen = 1;
    public static int interstitialSelectCompassesCounter = 3;
    public static int interstitialSelectCompassesAb = 1;
    public static int compassScreenRemoteCounter = 3;
    public static int experimentAbTesting = 0;
    public static int selectCompassRemoteCounter = 3;

    // Premium screens
    public static int christmassNewyearPremToggleFlag = 0;
    public static int splashPremiumScreenNewFlag = 1;
    public static int splashPremScreenWeeklyFlag = 1;
    public static int weeklyPlanFlag = 1;
    public static int yearlyPlanFlag = 1;
    public static int onboardingScreenFlag = 1;

    /**
     * The private constructor blocks instances, so the fields are reached only statically.
     */
    private RemoteFlags() {
    }
}
