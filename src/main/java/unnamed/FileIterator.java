/*
 * Walks one directory level: the first call to nextFile returns the root itself, later calls
 * return each entry the root lists, in listing order, and then null. The listing is taken lazily
 * on the second call and kept in files, with index marking the next entry.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends FileWalkEntry {

    public boolean started;
    public File[] files;
    public int index;

    public FileIterator(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (!this.started) {
            this.started = true;
            return this.root;
        } else {
            File[] array = this.files;
            // Every listed entry has already been returned.
            if (array != null && this.index >= array.length) {
                return null;
            } else {
                if (array == null) {
                    // A root that cannot be listed, or is empty, ends the walk here; a null
                    // listing is fetched again on each later call.
                    array = this.root.listFiles();
                    this.files = array;
                    if (array == null || array.length == 0) {
                        return null;
                    }
                }
                File[] array2 = this.files;
                array2.getClass();
                // Post-increment returns the entry at index and moves to the next one.
                return array2[this.index++];
            }
        }
    }
}
