/*
 * Makes a fixed-capacity object pool usable from several threads by running each acquire and
 * release under one private lock object; the pool's own storage and size checks stay in the
 * superclass.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
