// Stand-in for the UMP consent SDK (not served): only the members the app calls. It answers as in a
// region where no consent is required: the update succeeds, status NOT_REQUIRED, no form available.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** No consent is required here, so the age tag changes nothing. */
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
