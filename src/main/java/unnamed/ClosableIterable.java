package unnamed;

import java.io.Closeable;
import java.util.Iterator;

/**
 * Both iteration and close forward to the one source; this class keeps no state of its own.
 */
public final class ClosableIterable implements Iterable, Closeable {
   public final IterableSource source;

   public ClosableIterable(IterableSource source) {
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
