/*
 * A Closeable whose close waits up to 10 seconds on the status from shutdown. By default shutdown
 * calls shutdownNow, which returns COMPLETED, so implementers must supply only attach.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface ShutdownCloseable extends Closeable {
    default CameraTerminationStatus shutdown() {
        return shutdownNow();
    }

    default CameraTerminationStatus shutdownNow() {
        return CameraTerminationStatus.COMPLETED;
    }

    void attach(AttachTarget attached, AttachListener listener);

    @Override
    default void close() {
        shutdown().await(10L, TimeUnit.SECONDS);
    }
}
