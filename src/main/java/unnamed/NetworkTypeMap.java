/*
 * Builds a table from NetworkType ordinals to switch labels: METERED gives 1, UNMETERED 2,
 * NOT_ROAMING 3, and every other constant 0. Each lookup catches NoSuchFieldError, so a constant
 * absent at run time is skipped instead of breaking class setup.
 */
package unnamed;

import androidx.work.NetworkType;

public abstract class NetworkTypeMap {
    public static final int[] $SwitchMap$androidx$work$NetworkType;

    static {
        int[] is = new int[NetworkType.values().length];
        try {
            is[NetworkType.METERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NetworkType.UNMETERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NetworkType.NOT_ROAMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$NetworkType = is;
    }
}
