/*
 * A closeable, flushable byte destination whose write takes a source Buffer and a byte count, and
 * which exposes its own Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
   @Override
   void close();

   @Override
   void flush();

   Timeout timeout();

   void write(Buffer source, long byteCount);
}
