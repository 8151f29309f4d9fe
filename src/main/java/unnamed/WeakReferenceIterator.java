package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Yields only entries whose key reference still holds a value. Removal is not supported.
 */
public final class WeakReferenceIterator implements Iterator {
    public final Iterator iterator;
    public Map.Entry entry;
    public Object currentValue;

    // Skips entries whose referenced key has already been cleared
    public final void advance() {
        while (this.iterator.hasNext()) {
            this.entry = (Map.Entry)this.iterator.next();
            this.currentValue = ((KeyReference)this.entry.getKey()).get();
            if (this.currentValue != null) {
                return;
            }
        }

        // A null current value marks the end, which is what hasNext checks.
        this.entry = null;
        this.currentValue = null;
    }

    public boolean hasNext() {
        return this.currentValue != null;
    }

    public Object next() {
        Object value = this.currentValue;
        if (value == null) {
            Assertions.throwNoSuchElement();
            return null;
        } else {
            // The element is built from the current entry before finally moves to the next live
            // one.
            try {
                return new ReferenceElement(value, this.entry);
            } finally {
                this.advance();
            }
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public WeakReferenceIterator(ReferenceMap owner, Iterator iterator) {
        super();
        this.iterator = iterator;
        // Advancing here makes hasNext correct before the first next call.
        this.advance();
    }
}
