/*
 * Live view of the values of a Kotlin MapBuilder. Clearing, lookup, emptiness, size and removal
 * all act on the builder itself, so changes made here show in the map and the other way round. add
 * and addAll always throw UnsupportedOperationException. The remove methods call the builder's h
 * before changing anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapValuesCollection extends AbstractCollection implements Collection, MutableCollectionMarker {

    public final MapBuilder builder;

    public MapValuesCollection(MapBuilder mapBuilder) {
        this.builder = mapBuilder;
    }

    @Override
    public boolean add(Object element) {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }

    @Override
    public boolean addAll(Collection collection) {
        // The null check runs before the throw, so a null argument gives a NullPointerException
        // rather than UnsupportedOperationException.
        collection.getClass();
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }

    public void clear() {
        this.builder.clear();
    }

    public boolean contains(Object element) {
        return this.builder.containsValue(element);
    }

    public boolean isEmpty() {
        return this.builder.isEmpty();
    }

    public Iterator iterator() {
        MapBuilder mapBuilder = this.builder;
        mapBuilder.getClass();
        return new MapBuilderIterator(mapBuilder, 2);
    }

    public final boolean remove(Object element) {
        this.builder.h();
        // A negative index from m means no match, so false is returned and the builder is left as
        // it is. Otherwise p is called with that index.
        int index = this.builder.m(element);
        if (index < 0) {
            return false;
        } else {
            this.builder.p(index);
            return true;
        }
    }

    public boolean removeAll(Collection collection) {
        collection.getClass();
        this.builder.h();
        // After h, removeAll and retainAll fall back to AbstractCollection's loops, which remove
        // entries through this view's iterator.
        return super.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.builder.h();
        return super.retainAll(collection);
    }

    public final int size() {
        return this.builder.i;
    }
}
