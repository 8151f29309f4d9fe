/*
 * Key for a bitmap pool, matched by cache size and bitmap config, with ObjectsEquality.areEqual
 * used for the config comparison. recycle hands the key back to the pool that created it. Equality
 * and hash ignore the pool, so keys from different pools with equal values match.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements BitmapPoolable {

    public final BitmapPool pool;
    public Bitmap.Config config;
    public int cacheSize;

    public BitmapPoolKey(BitmapPool bitmapPool) {
        this.pool = bitmapPool;
    }

    @Override
    public void recycle() {
        this.pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof BitmapPoolKey) {
            BitmapPoolKey key = (BitmapPoolKey) other;
            return this.cacheSize == key.cacheSize &&
                    ObjectsEquality.areEqual(this.config, key.config);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, cache size 4 with a null config gives 4 * 31 + 0 = 124.
        int hash = this.cacheSize * 31 + (this.config != null ? this.config.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return BitmapConfigFormatter.format(this.cacheSize, this.config);
    }
}
