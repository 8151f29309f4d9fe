/*
 * Exposes a sink for writing and a source for reading, plus cancel.
 */
package unnamed;

public interface DuplexStream {
   ByteSink getSink();

   ReadableSource getSource();

   void cancel();
}
