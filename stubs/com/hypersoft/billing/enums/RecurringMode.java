// Stand-in for the hypersoft billing library (not served): only the members the app calls.
package com.hypersoft.billing.enums;

public enum RecurringMode {
    FREE,
    DISCOUNTED,
    ORIGINAL
}
