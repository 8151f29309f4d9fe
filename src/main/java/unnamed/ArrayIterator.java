package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over several source types. The kind selects the cast: 0 ReadOnlyList, 1
 * Object[], 2 ArrayStack, 3 IndexedElements, 4 to 6 byte, int and long arrays, and any other kind
 * a short array.
 */
public class ArrayIterator implements Iterator, MappedMarker {
    public final Object source;
    public final int kind;
    public int position;

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return position >= ((ReadOnlyList) this.source).getSize() ? false : true;
            case 1:
                return position >= ((Object[]) this.source).length ? false : true;
            case 2:
                // Kind 2 counts down from the stack size, so it is exhausted at 0 rather than at a
                // length.
                return position > 0;
            case 3:
                return position >= ((IndexedElements) this.source).getElementCount() ? false : true;
            case 4:
                return position >= ((byte[]) this.source).length ? false : true;
            case 5:
                return position >= ((int[]) this.source).length ? false : true;
            case 6:
                return position >= ((long[]) this.source).length ? false : true;
            default:
                return position >= ((short[]) this.source).length ? false : true;
        }
    }

    public final Object next() {
        Object ret;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    ret = ((ReadOnlyList) this.source).get(position++);
                } else {
                    Assertions.throwNoSuchElement();
                    ret = null;
                }
                return ret;
            case 1:
                // Bounds come from the caught array exception. Position is stepped back so a
                // failed next() leaves the iterator where it was.
                try {
                    ret = ((Object[]) this.source)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    --position;
                    throw new NoSuchElementException(e.getMessage());
                }
                return ret;
            case 2:
                // Walks the backing array from index 0 upwards while the counter runs down to 0
                return ((ArrayStack) this.source).elements[(((ArrayStack) this.source).size - position--)];
            case 3:
                // Kind 3 does no bounds check of its own, so an out-of-range read rests on
                // getElementAt.
                ret = ((IndexedElements) this.source).getElementAt(position++);
                return ret;
            case 4:
                // Primitive elements are boxed into unsigned wrappers. When exhausted, the
                // exception message is the failing position.
                if (position >= ((byte[]) this.source).length) {
                    throw new NoSuchElementException(String.valueOf(position));
                }
                return new UByteValue(((byte[]) this.source)[position++]);
            case 5:
                if (position >= ((int[]) this.source).length) {
                    throw new NoSuchElementException(String.valueOf(position));
                }
                return new UIntValue(((int[]) this.source)[position++]);
            case 6:
                if (position >= ((long[]) this.source).length) {
                    throw new NoSuchElementException(String.valueOf(position));
                }
                return new ULongValue(((long[]) this.source)[position++]);
            default:
                if (position >= ((short[]) this.source).length) {
                    throw new NoSuchElementException(String.valueOf(position));
                }
                return new UShortValue(((short[]) this.source)[position++]);
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Position starts at the size. With size 3, next() reads index 3-3=0, then 1, then 2.
     */
    public ArrayIterator(ArrayStack array) {
        this.kind = 2;
        this.source = array;
        position = array.size;
    }

    public ArrayIterator(Object[] elements) {
        this.kind = 1;
        this.source = elements;
    }

    /**
     * The source's runtime type must match the kind, or hasNext and next throw ClassCastException.
     */
    public ArrayIterator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
