/*
 * Edits one cache entry through three untyped fields, which each constructor fills with different
 * object types. Only the DiskCache and CacheEntry constructor sets up what abort and newFile cast
 * to. newFile, under the cache's lock, confirms that this editor still owns the entry, then
 * returns the entry's first dirty file after creating the cache directory. abort passes the edit
 * to DiskCache.completeEdit as unsuccessful.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheEditor {

    public final Object entry;
    public final Object cache;
    public final Object writtenFlags;
    public boolean committed;

    public void abort() throws IOException {
        DiskCache.completeEdit((DiskCache) cache, this, false);
    }

    public File newFile() {
        synchronized (((DiskCache) cache)) {
            CacheEntry currentEntry = (CacheEntry) entry;
            // When the entry has been handed to another editor, this one is stale and its writes
            // are refused.
            if (currentEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // writtenFlags is null for readable entries, so slot 0 is only marked when the entry
            // has no readable value yet.
            if (!currentEntry.readable) {
                ((boolean[]) writtenFlags)[0] = true;
            }
            File file = currentEntry.dirtyFiles[0];
            ((DiskCache) cache).directory.mkdirs();

            return file;
        }
    }

    /**
     * With this constructor the fields hold a lock and two arrays of length varCount, so abort and
     * newFile would fail their casts.
     */
    public CacheEditor(int varCount) {
        this.entry = new ReentrantLock();
        this.cache = new long[varCount];
        this.writtenFlags = new boolean[varCount];
    }

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        this.writtenFlags = entry.readable ? null : new boolean[cache.valueCount];
    }

    public CacheEditor(CacheProvider provider, Tracker tracker) {
        this.cache = new EditorCallback(this, 2);
        this.writtenFlags = provider;
        this.entry = tracker;
    }

}
