// Stand-in for the hypersoft billing library's repository (not served). There is no Play Store
// here: every purchase ends unpaid.
package com.hypersoft.billing.repository;

import android.app.Activity;

import com.hypersoft.billing.interfaces.OnPurchaseListener;

public final class c {

    /** Buys a subscription plan: always answers that no purchase was made. */
    public final void h(Activity activity, String productId, String planId, OnPurchaseListener listener) {
        if (listener != null) {
            listener.onPurchaseResult(false, "Billing unavailable: " + productId + " not purchased");
        }
    }
}
