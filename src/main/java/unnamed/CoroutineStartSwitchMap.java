/*
 * Fills, once at class load, a table indexed by CoroutineStart ordinal with case numbers: DEFAULT
 * is 1, ATOMIC is 2, UNDISPATCHED is 3 and LAZY is 4.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

// Maps CoroutineStart constants to the indices used by switch statements.
public abstract class CoroutineStartSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$CoroutineStart;

    static {
        // The table is sized by values().length so every ordinal has a slot. Any slot left unset
        // stays 0, which matches no case.
        int[] map = new int[CoroutineStart.values().length];
        // Each NoSuchFieldError is caught so that a constant missing from the runtime enum leaves
        // its slot at 0 instead of failing class initialization.
        try {
            map[CoroutineStart.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CoroutineStart.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CoroutineStart.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlinx$coroutines$CoroutineStart = map;
    }
}
