// Stand-in for the UMP consent SDK (not served): only the members the app calls. It answers as in a
// region where no consent is required: the update succeeds, status NOT_REQUIRED, no form available.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
