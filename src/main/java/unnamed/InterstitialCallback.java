package unnamed;

/**
 * What an AdManager tells its caller: the outcome of a load, and the end of a show (the ad was
 * closed, failed to show, or there was none), after which the caller goes on.
 */
public interface InterstitialCallback {

    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(String error) {
    }

    default void onAdShowed() {
    }

    default void onAdDismissed() {
    }
}
