/*
 * Mutable wrapper around a Key2 whose equality and hash depend only on that value: equals and
 * sameValue compare through EqualityUtils.areEqual, hashCode uses the value's hash, and clone
 * makes a shallow copy that shares the same Key2.
 */
package unnamed;

public final class ValueHolder implements Cloneable {
    public Key2 value;

    public final ValueHolder clone() {
        ValueHolder m;
        try {
            m = (ValueHolder)super.clone();
        } catch (CloneNotSupportedException pc) {
            Logger2.reportError(pc);
            m = null;
        }
        return m;
    }


    public final boolean sameValue(Object row) {
        boolean sameValue;
        if (!(row instanceof ValueHolder)) {
            sameValue = false;
        } else {
            Key2 rhsValue = ((ValueHolder)row).value;
            Key2 lhsValue = value;

            sameValue = EqualityUtils.areEqual(lhsValue, rhsValue);
        }

        return sameValue;
    }


    public final int computeHash() {
        Key2 v = value;
        // A null value hashes to 0.
        return v != null ? v.hashCode() : 0;
    }

    public final boolean equals(Object row) {
        return row instanceof ValueHolder
                && sameValue(row);
    }


    public final int hashCode() {
        return computeHash();
    }


    public ValueHolder() {
    }

}
