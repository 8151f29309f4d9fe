package unnamed;

/** Callback of the back-press interstitial's load: nothing follows a load, so it only logs. */
public final class BackPressHandler implements InterstitialCallback {
    @Override
    public void onAdFailedToLoad(String error) {
        android.util.Log.d("AdsInformation", "BackPress -> load: " + error);
    }
}
