/*
 * Closeable executor contract whose default close calls shutdown and then waits up to ten seconds
 * on the returned status. By default shutdown just returns terminationResult, which is COMPLETED
 * unless overridden.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface CloseableExecutor extends Closeable {

     boolean isActive();

     boolean isClosed();

     @Override
     default void close() {
          CameraTerminationStatus status = shutdown();
          status.await(10L, TimeUnit.SECONDS);
     }

     default CameraTerminationStatus terminationResult() {
          return CameraTerminationStatus.COMPLETED;
     }

     default CameraTerminationStatus shutdown() {
          return terminationResult();
     }
}
