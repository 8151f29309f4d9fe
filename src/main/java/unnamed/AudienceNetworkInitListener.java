/*
 * Passes the single Audience Network initialization result to every callback queued in
 * pendingCallbacks, then empties the queue. success keeps the last result, and initialized is
 * reset to false once a result arrives.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    public final ArrayList pendingCallbacks;
    public boolean initialized;
    public static AudienceNetworkInitListener instance;
    public boolean success;

    public AudienceNetworkInitListener() {
        this.initialized = false;
        this.success = false;
        this.pendingCallbacks = new ArrayList();
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initialized = false;
        this.success = initResult.isSuccess();
        Iterator it = this.pendingCallbacks.iterator();
        while(it.hasNext()) {
            InitCallbackHolder holder = (InitCallbackHolder)it.next();
            if(initResult.isSuccess()) {
                holder.callback.onInitializationSucceeded();
            } else {
                // On failure, each callback receives the message of an AdError built with code 104
                // and the mediation domain string. It does not receive the raw InitResult.
                AdError adError = new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook");
                holder.callback.onInitializationFailed(adError.getMessage());
            }
        }
        // The queue is cleared only after the loop, so each queued callback is told exactly once.
        // A callback queued later is not notified by this result.
        this.pendingCallbacks.clear();
    }
}
