package unnamed;

/**
 * Callback of the home screen's back-press interstitials (tags 14 and 15): the screen moves on by
 * its own timer, so nothing is done here.
 */
public final class StaticAdCallback implements InterstitialCallback {
    public final int tag;

    public StaticAdCallback(int tag) {
        this.tag = tag;
    }
}
