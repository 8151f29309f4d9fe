/*
 * Defines four constants, LARGE, LARGE_ADJUSTED, SMALL and EXIT, in declaration order.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeType {
    LARGE,
    LARGE_ADJUSTED,
    SMALL,
    EXIT;

    /**
     * Created once at class load; every getEntries call shares it.
     */
    private static final EnumEntries<NativeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NativeType> getEntries() {
        return $ENTRIES;
    }
}
