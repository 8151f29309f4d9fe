/*
 * Holds two nullable objects as a pair with value equality.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj1, Object obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false for null and for non-pair objects. Objects.equals handles null fields, so
        // two pairs of nulls are equal.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return Objects.equals(pair.first, this.first) &&
                Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int iHashCode = 0;
        int iHashCode2 = this.first == null ? 0 : this.first.hashCode();
        Object obj = this.second;
        if (obj != null) {
            iHashCode = obj.hashCode();
        }
        // XOR makes the hash symmetric: Pair2(a, b) and Pair2(b, a) share a hash, and a pair whose
        // two fields have equal hashes gets 0.
        return iHashCode2 ^ iHashCode;
    }

    @Override
    public final String toString() {
        // The fields are separated by a single space, as in "Pair{a b}".
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
