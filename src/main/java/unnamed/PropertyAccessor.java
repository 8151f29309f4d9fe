/*
 * Read access to a property on a given receiver: its value, its delegate and its getter.
 */
package unnamed;

public interface PropertyAccessor extends PropertyReference, ValueTransform {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    PropertyGetter getGetter();
}
