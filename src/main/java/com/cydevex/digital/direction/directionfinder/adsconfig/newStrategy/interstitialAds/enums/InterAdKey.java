package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums;

import kotlin.enums.a;

import unnamed.EnumEntryList;

/**
 * The string values differ from the constant names, so anything matching on getValue must use the
 * _INTER strings, not name().
 */
public enum InterAdKey {
    Splash("SPLASH_INTER"),
    HomeItem("HOME_ITEM_INTER"),
    BackPress("BACK_PRESS_INTER"),
    CompassSelection("COMPASS_SELECTION_INTER"),

    SplashPremium("SPLASH_PREMIUM_INTER"),;

    private static final EnumEntryList $ENTRIES = a.a(values());
    private final String value;

    InterAdKey(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
