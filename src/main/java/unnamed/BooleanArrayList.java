/*
 * Growable list of primitive booleans backed by an array whose first size slots are the elements,
 * with any slots beyond that as spare capacity. Mutating methods call ensureIsMutable first, then
 * shift or grow the array in place. add at an index, addAll, remove and removeRange bump modCount,
 * while appendBoolean and set do not. Reads validate the index with ensureIndexIsValid and box
 * with Boolean.valueOf. When the other side is also a BooleanArrayList, addAll and equals work on
 * the raw arrays; otherwise they defer to the base list.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractProtoList implements BooleanList, RandomAccess, NonBoxingCollection {
    /**
     * Shared zero-length instance, constructed with isMutable false and an empty array.
     */
    public static final BooleanArrayList EMPTY = new BooleanArrayList(new boolean[0], 0, false);
    /**
     * Only indices below size hold elements; the array length may exceed size.
     */
    public boolean[] array;
    public int size;

    public BooleanArrayList(boolean[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        boolean booleanValue = ((Boolean)obj).booleanValue();
        ensureIsMutable();
        // Valid insert positions run from 0 to size inclusive, so i == size appends. A negative i
        // or one past size falls through to the out-of-range error.
        if(i >= 0) {
            int currentSize = this.size;
            if(i <= currentSize) {
                boolean[] current = this.array;
                // With spare room, the tail from i shifts one slot right in place. For example,
                // size 3, length 5 and i 1 moves elements 1..2 into 2..3.
                if(currentSize < current.length) {
                    System.arraycopy(current, i, current, i + 1, currentSize - i);
                } else {
                    // For a full array, the head [0, i) and the tail [i, size) are copied into a
                    // larger array from InlineUtils.scaleCapacity, leaving slot i free for the new
                    // value.
                    boolean[] grown = new boolean[InlineUtils.scaleCapacity(currentSize, 3, 2, 1)];
                    System.arraycopy(current, 0, grown, 0, i);
                    System.arraycopy(this.array, i, grown, i + 1, this.size - i);
                    this.array = grown;
                }
                this.array[i] = booleanValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        // Reached only for a bad index. The message carries the index, and the current size is
        // passed alongside it.
        StringBuilder message = MessageUtils.indexMessage(i, "Index:", ", Size:");
        IndexErrors.throwOutOfRange(this.size, message);
    }

    @Override
    public final boolean add(Object obj) {
        appendBoolean(((Boolean)obj).booleanValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ProtoInternal.UTF_8;
        // getClass() throws NullPointerException on a null collection before the type check.
        collection.getClass();
        if(!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList)collection;
        int otherSize = booleanArrayList.size;
        // Adding an empty list changes nothing, so it returns false and leaves modCount unchanged.
        if(otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Guards int overflow of currentSize + otherSize. For example, a size of Integer.MAX_VALUE
        // - 1 plus 2 throws instead of wrapping negative.
        if(Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        boolean[] current = this.array;
        // Grows to exactly newSize with no slack. The other list's elements are then copied in
        // after this list's last element.
        if(newSize > current.length) {
            this.array = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(booleanArrayList.array, 0, this.array, this.size, booleanArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void appendBoolean(boolean value) {
        ensureIsMutable();
        int currentSize = this.size;
        boolean[] current = this.array;
        // Grows only when every slot is in use.
        if(currentSize == current.length) {
            boolean[] grown = new boolean[InlineUtils.scaleCapacity(currentSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, currentSize);
            this.array = grown;
        }
        boolean[] target = this.array;
        int position = this.size;
        this.size = position + 1;
        target[position] = value;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the same elements and size, but its array length is capacity and it is
        // mutable. A capacity below size goes to Failures.illegalArgument.
        if(capacity >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
        }
        Failures.illegalArgument();
        return null;
    }

    public final void ensureIndexIsValid(int i) {
        if(i < 0 || i >= this.size) {
            StringBuilder message = MessageUtils.indexMessage(i, "Index:", ", Size:");
            IndexErrors.throwOutOfRange(this.size, message);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Any other kind of list is left to the base class's equals.
        if(!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList)obj;
        int currentSize = this.size;
        if(currentSize != booleanArrayList.size) {
            return false;
        }
        boolean[] other = booleanArrayList.array;
        // Only the first size slots are compared, so stale values in spare capacity never affect
        // equality.
        for(int index = 0; index < this.size; index++) {
            if(this.array[index] != other[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexIsValid(i);
        return Boolean.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for(int index = 0; index < this.size; index++) {
            // Uses 1231 for true and 1237 for false, the same constants as Boolean.hashCode,
            // folded with the multiplier 31. An empty list hashes to 1.
            result = (result * 31) + (this.array[index] ? 1231 : 1237);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        // null and non-Boolean arguments return -1, so contains is false for them.
        if(!(obj instanceof Boolean)) {
            return -1;
        }
        boolean booleanValue = ((Boolean)obj).booleanValue();
        int currentSize = this.size;
        for(int index = 0; index < currentSize; index++) {
            if(this.array[index] == booleanValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexIsValid(i);
        boolean[] current = this.array;
        boolean removed = current[i];
        // Removing the last element needs no shift. Otherwise the tail after i moves left by one,
        // and the old last slot stays beyond size.
        if(i < this.size - 1) {
            System.arraycopy(current, i + 1, current, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if(toIndex >= fromIndex) {
            boolean[] current = this.array;
            // toIndex is exclusive. For example, with size 5, removing [1, 3) copies elements 3..4
            // into 1..2 and size becomes 3.
            System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        ExceptionThrower.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast comes before ensureIsMutable, so a non-Boolean argument throws
        // ClassCastException even on an immutable list.
        boolean booleanValue = ((Boolean)obj).booleanValue();
        ensureIsMutable();
        ensureIndexIsValid(i);
        boolean[] current = this.array;
        boolean previous = current[i];
        current[i] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
