/*
 * Maps ResponseStatusType ordinals to case numbers: RETRYABLE is 1, UNAUTHORIZED 2, MISSING 3, and
 * every other constant 0.
 */
package unnamed;

import com.onesignal.common.NetworkUtils;

public abstract class ResponseStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkUtils.ResponseStatusType.values().length];
        // Each guard means a constant missing at run time leaves its slot at 0 rather than failing
        // class setup.
        try {
            mapping[NetworkUtils.ResponseStatusType.RETRYABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NetworkUtils.ResponseStatusType.UNAUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NetworkUtils.ResponseStatusType.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
