package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums;

import kotlin.enums.a;

import unnamed.EnumEntryList;

/**
 * These constants carry no string value, unlike the key enums; only the names distinguish them.
 */
public enum BannerAdType {
    ADAPTIVE,

    COLLAPSIBLE_TOP,

    COLLAPSIBLE_BOTTOM;

    private static final EnumEntryList $ENTRIES = a.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
