/*
 * Wraps one Play Billing BillingClient in a final field for passing around.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

public final class BillingClientHolder {

    public final BillingClient billingClient;

    public BillingClientHolder(BillingClient billingClient) {
        this.billingClient = billingClient;
    }
}
