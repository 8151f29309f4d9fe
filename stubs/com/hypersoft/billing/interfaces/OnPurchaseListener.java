// Stand-in for the hypersoft billing library (not served): only the members the app calls.
package com.hypersoft.billing.interfaces;

public interface OnPurchaseListener {
    void onPurchaseResult(boolean isPurchaseSuccess, String message);
}
