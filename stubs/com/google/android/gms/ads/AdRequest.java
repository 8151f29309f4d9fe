// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls. It answers
// like the SDK with no network: every load fails through its failure callback, nothing ever fills.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
