/*
 * Closeable reader that fills an okio Buffer and exposes an okio Timeout.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface ReadableSource extends Closeable {

    long read(Buffer sink, long byteCount);

    @NonNull Timeout timeout();

}
