/*
 * Wraps a DataBuffer so it can be walked in a for-each loop and released with try-with-resources;
 * both iterator and close go straight to the buffer.
 */
package unnamed;

import com.google.android.gms.common.data.DataBuffer;

import java.io.Closeable;
import java.util.Iterator;

public final class ClosableIterable implements Iterable, Closeable {
   public final DataBuffer source;

   public ClosableIterable(DataBuffer source) {
      this.source = source;
   }

   @Override
   public final void close() {
      this.source.close();
   }

   @Override
   public final Iterator iterator() {
      return this.source.iterator();
   }
}
