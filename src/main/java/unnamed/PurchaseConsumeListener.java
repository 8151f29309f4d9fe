/*
 * Plays one of two unrelated roles, chosen by the constructor, using the same three fields. Built
 * with an Uploader, a TransportContext and an attempt number, it is a critical section whose
 * execute passes them to Uploader.f. Built with a shared map from index to result, an index and a
 * callback, it handles one purchase consumption response. It marks its own index as done and calls
 * the callback only when every value in the map is true.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PurchaseConsumeListener implements ConsumeResponseListener, SynchronizationGuard.CriticalSection {

    public final Object target;
    public final Object payload;
    public final int attempt;

    @Override
    public Object execute() {
        return Uploader.f((Uploader) this.target, (TransportContext) this.payload, this.attempt);
    }

    @Override
    public void onConsumeResponse(BillingResult result, String productToken) {
        HashMap<Integer, Boolean> purchaseIndexResultMap = (HashMap<Integer, Boolean>)this.target;
        ConsumeCallback action = (ConsumeCallback) this.payload;
        Log.d("BillingManager", "queryPurchases: consumeProductPurchase" + ": consumed: Code: " + result.getResponseCode() + " -- " + result.getDebugMessage());
        // The response code is not checked here, so a failed consumption also marks its index as
        // done. The map must already hold an entry for each pending index, because an index
        // missing from it is never waited for.
        purchaseIndexResultMap.put(this.attempt, true);
        Iterator<Map.Entry<Integer, Boolean>> iterator = purchaseIndexResultMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().getValue()) return;
        }

        // The outcome comes only from this last response's code: 0 gives true. For example, if
        // index 0 fails and index 1 then succeeds, the callback receives true.
        action.invoke(result.getResponseCode() == 0);
    }

    public PurchaseConsumeListener(Uploader uploader, TransportContext transportContext, int attempt) {
        this.target = uploader;
        this.payload = transportContext;
        this.attempt = attempt;
    }

    public PurchaseConsumeListener(HashMap<Integer, Boolean> purchaseIndexResultMap, int index, ConsumeCallback callback) {
        this.target = purchaseIndexResultMap;
        this.attempt = index;
        this.payload = callback;

    }

}
