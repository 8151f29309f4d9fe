/*
 * Names the screen slots that can host a banner ad, each paired with a string equal to its
 * constant name, which getValue returns.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BannerAdKey {
    COMPASS_DASHBOARD("COMPASS_DASHBOARD"),
    COMPASS_CHIPS("COMPASS_CHIPS"),
    MAP_FRAGMENT("MAP_FRAGMENT"),
    QIBLA_FRAGMENT("QIBLA_FRAGMENT"),
    WEATHER_FRAGMENT("WEATHER_FRAGMENT"),
    LEVEL_METER_FRAGMENT("LEVEL_METER_FRAGMENT");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    BannerAdKey(String value) {
        this.value = value;
    }

    /**
     * Returns the entries list built once from values() when the class loads, in declaration
     * order.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
