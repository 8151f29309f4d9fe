/*
 * Names the interstitial ad placements, each paired with a string that differs from its constant
 * name, such as Splash giving SPLASH_INTER from getValue.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum InterAdKey {
    Splash("SPLASH_INTER"),
    HomeItem("HOME_ITEM_INTER"),
    BackPress("BACK_PRESS_INTER"),
    CompassSelection("COMPASS_SELECTION_INTER"),

    SplashPremium("SPLASH_PREMIUM_INTER"),;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    InterAdKey(String value) {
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
