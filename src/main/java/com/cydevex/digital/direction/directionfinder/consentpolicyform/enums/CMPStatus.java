/*
 * Lists consent-form states; getEntries returns the entry list built once in the static
 * initializer from values(), in declaration order.
 */
package com.cydevex.digital.direction.directionfinder.consentpolicyform.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CMPStatus {
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED,
    UNKNOWN;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;

    static {
        CMPStatus[] statuses = values();
        $ENTRIES = EnumEntriesKt.enumEntries(statuses);
    }
}
