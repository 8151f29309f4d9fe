package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums;

import kotlin.enums.a;

import unnamed.EnumEntryList;

/**
 * The string values carry a _NATIVE suffix and differ from name(), so lookups by getValue must use
 * these strings.
 */
public enum NativeAdKey {
    LANGUAGE("LANGUAGE_NATIVE"),
    Onboarding("ONBOARDING_NATIVE"),
    HOME("HOME_NATIVE"),
    SELECTION_COMPASS("SELECTION_COMPASS_NATIVE"),
    Exit("EXIT_NATIVE");

    private static final EnumEntryList $ENTRIES = a.a(values());
    private final String value;

    NativeAdKey(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
