/*
 * Key wrapping a required non-null object. Equality and hashing delegate to that object, while the
 * digest uses the UTF8 bytes of its toString.
 */
package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements DigestWritable {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Objects that differ under equals but share a toString produce the same digest bytes.
        messageDigest.update(this.object.toString().getBytes(DigestWritable.UTF8));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
