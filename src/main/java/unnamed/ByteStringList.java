/*
 * Presents an array of okio ByteStrings as a random-access list, with an offsets array stored
 * alongside it. The list size is the array length.
 */
package unnamed;

import java.util.RandomAccess;

import okio.ByteString;

public final class ByteStringList extends BaseList implements RandomAccess {
    public final ByteString[] byteStrings;
    public final int[] offsets;

    public ByteStringList(ByteString[] byteStrings, int[] offsets) {
        super(0);
        this.byteStrings = byteStrings;
        this.offsets = offsets;
    }

    @Override
    public final boolean contains(Object value) {
        // A value that is not a ByteString returns false here without reaching the base search.
        // For example, a String with the same characters never matches.
        if (value instanceof ByteString) {
            return super.contains((ByteString) value);
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        // Returns the array element directly. An index outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.byteStrings[index];
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final int indexOf(Object value) {
        if (value instanceof ByteString) {
            return super.indexOf((ByteString) value);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object value) {
        if (value instanceof ByteString) {
            return super.lastIndexOf((ByteString) value);
        }
        return -1;
    }
}
