/*
 * Lists the four cardinal directions with their compass bearings in degrees, clockwise from north,
 * read through getDegree.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.CardinalMapper;

public enum Cardinal {
    N(0),
    E(90),
    S(180),
    W(270);

    private static final EnumEntries<Cardinal> entries;
    public static final CardinalMapper Companion;
    private final int degree;

    static {
        // Built once from values(), giving a read-only list of the four constants in declaration
        // order: N, E, S, W.
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new CardinalMapper();
    }

    Cardinal(final int degree) {
        this.degree = degree;
    }

    public static EnumEntries<Cardinal> getEntries() {
        return Cardinal.entries;
    }

    public final int getDegree() {
        return this.degree;
    }
}
