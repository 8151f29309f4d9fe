package unnamed;

import android.util.Log;

import com.hypersoft.billing.interfaces.BillingListener;

import kotlin.jvm.functions.Function0;

/**
 * Listeners of the permission screen, each handing over to its callback: 25 the billing
 * connection (products queried), 26 the end of the splash interstitial.
 */
public final class Listener implements BillingListener, InterstitialCallback {
    public final int kind;
    public final Function0<?> callback;
    public final Object owner;

    public Listener(int kind, Function0<?> callback, Object owner) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onConnectionResult(boolean isSuccess, String message) {
        Log.d("AdsInformation", "billing connection: " + isSuccess + " " + message);
        if (kind == 25) {
            callback.invoke();
        }
    }

    @Override
    public void onAdDismissed() {
        if (kind == 26) {
            callback.invoke();
        }
    }
}
