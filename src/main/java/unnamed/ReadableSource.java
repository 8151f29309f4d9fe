package unnamed;

import androidx.annotation.NonNull;

import java.io.Closeable;

public interface ReadableSource extends Closeable {

    long read(DataBuffer sink, long byteCount);

    /**
     * Declared non-null, so implementations must always return a timeout.
     */
    @NonNull IoTimeout timeout();

}
