/*
 * Lists the three banner layouts, one adaptive and two collapsible by edge, and getEntries returns
 * them in declaration order.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BannerAdType {
    ADAPTIVE,

    COLLAPSIBLE_TOP,

    COLLAPSIBLE_BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
