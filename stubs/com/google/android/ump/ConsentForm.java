// Stand-in for the UMP consent SDK (not served): only the members the app calls. It answers as in a
// region where no consent is required: the update succeeds, status NOT_REQUIRED, no form available.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
