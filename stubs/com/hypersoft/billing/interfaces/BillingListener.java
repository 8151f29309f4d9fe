// Stand-in for the hypersoft billing library (not served): only the members the app calls.
package com.hypersoft.billing.interfaces;

public interface BillingListener {
    void onConnectionResult(boolean isSuccess, String message);
}
