/*
 * Base for navigation argument types: each subclass reads and writes its values in a Bundle under
 * a key, parses them from strings and names itself, while the base keeps the nullable flag and the
 * default coercion and display. The constants are shared instances of two subclasses, each built
 * with a nullable flag and an int.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavArgType {

    public static final NonNullArgType NON_NULLABLE_TYPE_2 = new NonNullArgType(false, 2);
    public static final NonNullArgType NON_NULLABLE_TYPE_4 = new NonNullArgType(false, 4);

    public static final NullableArgType NULLABLE_TYPE_4 = new NullableArgType(true, 4);
    public static final NullableArgType NULLABLE_TYPE_5 = new NullableArgType(true, 5);

    public static final NonNullArgType NON_NULLABLE_TYPE_3 = new NonNullArgType(false, 3);

    public static final NullableArgType NULLABLE_TYPE_6 = new NullableArgType(true, 6);
    public static final NullableArgType NULLABLE_TYPE_7 = new NullableArgType(true, 7);

    public static final NonNullArgType NON_NULLABLE_TYPE_1 = new NonNullArgType(false, 1);

    public static final NullableArgType NULLABLE_TYPE_2 = new NullableArgType(true, 2);
    public static final NullableArgType NULLABLE_TYPE_3 = new NullableArgType(true, 3);

    public static final NonNullArgType NON_NULLABLE_TYPE_0 = new NonNullArgType(false, 0);

    public static final NullableArgType NULLABLE_TYPE_0 = new NullableArgType(true, 0);
    public static final NullableArgType NULLABLE_TYPE_1 = new NullableArgType(true, 1);

    public static final NonNullArgType NULLABLE_TYPE_5_ALT = new NonNullArgType(true, 5);

    public static final NullableArgType NULLABLE_TYPE_8 = new NullableArgType(true, 8);
    public static final NullableArgType NULLABLE_TYPE_9 = new NullableArgType(true, 9);

    public final boolean nullable;

    public NavArgType(boolean isNullable) {
        nullable = isNullable;
    }

    /**
     * By default ignores previousValue and parses the string afresh; subclasses can override this
     * to combine the new string with the earlier value.
     */
    public Object coerceValue(Object previousValue, String value) {
        return parseValue(value);
    }

    /**
     * String.valueOf renders null as "null".
     */
    public String toDisplayString(Object row) {
        return String.valueOf(row);
    }

    /**
     * Types print as their typeName, so messages and logs show the type's own name.
     */
    @Override
    public final String toString() {
        return typeName();
    }

    public abstract Object getFromBundle(Bundle b, String key);

    public abstract void putToBundle(Bundle b, String key, Object value);

    public abstract Object parseValue(String value);

    public abstract String typeName();
}
