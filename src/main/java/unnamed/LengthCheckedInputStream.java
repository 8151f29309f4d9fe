/*
 * Wraps a stream, counts the bytes read through it and raises an IOException at end of stream if
 * fewer bytes arrived than expected. Both read paths feed countBytes, and the counting reads are
 * synchronized so the counter stays consistent.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckedInputStream(InputStream input, long expectedLength) {
        super(input);
        this.expectedLength = expectedLength;
    }

    /**
     * A non-negative result adds to the count, while a negative one marks end of stream and throws
     * if bytes are still owed: expected 10 and read 7 throws, but reading more than expected never
     * throws.
     */
    public final void countBytes(int result) throws IOException {
        if (result >= 0) {
            this.bytesRead += result;
        } else {
            long remaining = this.expectedLength - (long) this.bytesRead;
            if (remaining > 0) {
                throw new IOException(new StringBuilder("Failed to read all expected data, expected: ").append(this.expectedLength).append(", but read: ")
                        .append(this.bytesRead).toString());
            }
        }
    }

    @Override    public final synchronized int available() throws IOException {
        return (int) Math.max(this.expectedLength - (long) this.bytesRead, (long) this.in.available());
    }

    @Override    public final synchronized int read() throws IOException {
        int result = super.read();
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override    public final synchronized int read(byte[] b, int off, int len) throws IOException {
        int result = super.read(b, off, len);
        countBytes(result);
        return result;
    }
}
