package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.utils;

import kotlin.enums.a;

import unnamed.CardinalEntries;
import unnamed.CardinalMapper;

/**
 * Each direction carries its bearing in degrees, clockwise from north in 90-degree steps.
 */
public enum Cardinal {
    N(0),
    E(90),
    S(180),
    W(270);

    private static final CardinalEntries entries;
    public static final CardinalMapper Companion;
    private final int degree;

    static {
        // Built once from values(), in declaration order N, E, S, W.
        entries = a.a(values());
        Companion = new CardinalMapper();
    }

    Cardinal(final int degree) {
        this.degree = degree;
    }

    public static CardinalEntries getEntries() {
        return Cardinal.entries;
    }

    public final int getDegree() {
        return this.degree;
    }
}
