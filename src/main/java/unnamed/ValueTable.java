/*
 * Stores int-keyed entries in four independent pairs of parallel arrays, one pair each for ints,
 * floats, strings and booleans, with a count per pair marking how many slots are used. Each add
 * method writes the key and value at the count index and then increments it; entries are never
 * replaced or removed, so a repeated key is stored as a separate entry.
 */
package unnamed;

import java.util.Arrays;

// Parallel key/value arrays per value type; each pair of arrays doubles when full.
public final class ValueTable {
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolCount;

    public final void addFloat(int key, float f) {
        ValueTable table = this;
        // Requires both arrays to be non-null and at least one long, since a zero-length pair
        // doubles to zero and the write then throws; for example, length 4 with count 4 grows to
        // 8, writes index 4 and sets count to 5.
        if (table.floatCount >= table.floatKeys.length) {
            table.floatKeys = Arrays.copyOf(table.floatKeys, table.floatKeys.length * 2);
            table.floatValues = Arrays.copyOf(table.floatValues, table.floatValues.length * 2);
        }
        table.floatKeys[table.floatCount] = key;
        table.floatValues[table.floatCount++] = f;
    }

    public final void addInt(int key, int value) {
        ValueTable table = this;
        if (table.intCount >= table.intKeys.length) {
            table.intKeys = Arrays.copyOf(table.intKeys, table.intKeys.length * 2);
            table.intValues = Arrays.copyOf(table.intValues, table.intValues.length * 2);
        }
        table.intKeys[table.intCount] = key;
        table.intValues[table.intCount++] = value;
    }

    public final void addString(int key, String value) {
        ValueTable table = this;
        if (table.stringCount >= table.stringKeys.length) {
            table.stringKeys = Arrays.copyOf(table.stringKeys, table.stringKeys.length * 2);
            table.stringValues = Arrays.copyOf(table.stringValues, table.stringValues.length * 2);
        }
        table.stringKeys[table.stringCount] = key;
        table.stringValues[table.stringCount++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        ValueTable table = this;
        if (table.boolCount >= table.boolKeys.length) {
            table.boolKeys = Arrays.copyOf(table.boolKeys, table.boolKeys.length * 2);
            table.boolValues = Arrays.copyOf(table.boolValues, table.boolValues.length * 2);
        }
        table.boolKeys[table.boolCount] = key;
        table.boolValues[table.boolCount++] = value;
    }
}
