/*
 * Holds one SoftReference; the field is volatile, so a write on one thread is seen by other
 * threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference reference;

    public SoftRefHolder() {
    }
}
