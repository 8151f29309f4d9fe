/*
 * Passes write, flush, close and timeout straight through to a wrapped ByteSink, so a subclass
 * overrides only the calls it needs to change.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSink implements ByteSink {
    private final ByteSink delegate;

    public ForwardingSink(ByteSink byteSink) {
        // A null delegate is rejected here, and both accessors return this same instance.
        byteSink.getClass();
        this.delegate = byteSink;
    }

    public final ByteSink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final ByteSink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public void write(Buffer dataBuffer, long j) {
        // The buffer is null-checked, then forwarded unchanged with j.
        dataBuffer.getClass();
        this.delegate.write(dataBuffer, j);
    }
}
