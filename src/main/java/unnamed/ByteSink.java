package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
   @Override
   void close();

   @Override
   void flush();

   IoTimeout timeout();

   /**
    * Writes byteCount bytes from source; timeout() bounds how long the sink may block.
    */
   void write(DataBuffer source, long byteCount);
}
