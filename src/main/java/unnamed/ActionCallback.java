package unnamed;

/**
 * A callback without arguments: a new heading of an OrientationSensorListener, or the end of an
 * interstitial (AdManager calls onAdDismissed, which runs onAction unless overridden).
 */
public interface ActionCallback extends InterstitialCallback {
    void onAction();

    @Override
    default void onAdDismissed() {
        onAction();
    }
}
