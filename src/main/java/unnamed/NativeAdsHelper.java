package unnamed;

import android.content.Context;

/**
 * The context native ad requests are made with.
 */
public final class NativeAdsHelper {
    public final Context context;

    public NativeAdsHelper(Context context) {
        this.context = context;
    }
}
