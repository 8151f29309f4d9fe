/*
 * Defines three positions, top, bottom and none, with an entries list.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollapsiblePositionType {
    top,
    bottom,
    none;

    /**
     * Built once from values(), so getEntries returns this same list.
     */
    private static final EnumEntries<CollapsiblePositionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CollapsiblePositionType> getEntries() {
        return $ENTRIES;
    }
}
