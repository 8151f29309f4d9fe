/*
 * Names the native ad placements, each paired with a string ending in _NATIVE, such as Onboarding
 * giving ONBOARDING_NATIVE from getValue.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NativeAdKey {
    LANGUAGE("LANGUAGE_NATIVE"),
    Onboarding("ONBOARDING_NATIVE"),
    HOME("HOME_NATIVE"),
    SELECTION_COMPASS("SELECTION_COMPASS_NATIVE"),
    Exit("EXIT_NATIVE");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    NativeAdKey(String value) {
        this.value = value;
    }

    /**
     * Returns the entries built once at class load, in declaration order.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
