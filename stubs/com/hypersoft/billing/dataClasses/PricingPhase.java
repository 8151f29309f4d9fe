// Stand-in for the hypersoft billing library (not served): only the members the app calls.
package com.hypersoft.billing.dataClasses;

import com.hypersoft.billing.enums.RecurringMode;

public final class PricingPhase {
    public final RecurringMode recurringMode;
    public final String formattedPrice;
    public final int billingCycleCount;

    public PricingPhase(RecurringMode recurringMode, String formattedPrice, int billingCycleCount) {
        this.recurringMode = recurringMode;
        this.formattedPrice = formattedPrice;
        this.billingCycleCount = billingCycleCount;
    }
}
