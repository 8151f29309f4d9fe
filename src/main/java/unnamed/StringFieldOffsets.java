/*
 * Looks up, once at class initialization, Unsafe offsets for String's internal value and coder
 * fields and the array index scale, storing -1 for anything not found. OFFSETS_AVAILABLE is true
 * only when both offsets were found.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class StringFieldOffsets {
    public static final int ARRAY_INDEX_SCALE;
    public static final long CODER_OFFSET;
    public static final boolean OFFSETS_AVAILABLE;
    public static final long VALUE_OFFSET;

    static {
        long valueOffset;
        if (UnsafeAccessor.AVAILABLE) {
            try {
                Field valueField = String.class.getDeclaredField("value");
                // Only a byte[] value field counts; a char[] value, as on older runtimes, leaves
                // the offset at -1.
                if (valueField.getType() == byte[].class) {
                    valueOffset = UnsafeAccessor.objectFieldOffset(valueField);
                } else {
                    valueOffset = -1L;
                }
            } catch (Exception e) {
                valueOffset = -1L;
            }
        } else {
            valueOffset = -1L;
        }
        VALUE_OFFSET = valueOffset;
        long coderOffset = -1L;
        if (UnsafeAccessor.AVAILABLE) {
            try {
                Field coderField = String.class.getDeclaredField("coder");
                if (coderField.getType() == byte.class) {
                    coderOffset = UnsafeAccessor.objectFieldOffset(coderField);
                }
            } catch (Exception e) {
                coderOffset = -1L;
            }
        }
        CODER_OFFSET = coderOffset;
        // The scale is -1 when Unsafe is unavailable, and it is not part of the OFFSETS_AVAILABLE
        // test.
        ARRAY_INDEX_SCALE = UnsafeAccessor.AVAILABLE ? UnsafeAccessor.arrayIndexScale() : -1;
        OFFSETS_AVAILABLE = (VALUE_OFFSET == -1 || CODER_OFFSET == -1) ? false : true;
    }
}
