// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls. It answers
// like the SDK with no network: every load fails through its failure callback, nothing ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** ERROR_CODE_NETWORK_ERROR of the SDK. */
    public static final int NETWORK_ERROR = 2;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noNetwork() {
        return new LoadAdError(NETWORK_ERROR, "Network error: no ad could be fetched", "com.google.android.gms.ads");
    }
}
