/*
 * Buffers bytes for a downstream Sink. Each write method first checks the closed flag, puts the
 * data into the in-memory Buffer, then calls emitCompleteSegments. That call hands only whole
 * segments to the sink and keeps a partly filled tail for later writes. emit pushes everything
 * buffered, flush does that and then flushes the sink, and close pushes the rest, closes the sink
 * and sets closed. Once closed, writes call Errors.IllegalStateMessage("closed") and otherwise
 * return null or zero.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

import okio.ByteString;

// Collects writes in a Buffer and passes them on to the wrapped sink.
public final class RealBufferedSink implements BufferedSink {

    /**
     * Set by close and never cleared; isOpen reports its negation.
     */
    public boolean closed;

    public final Sink sink;

    /**
     * The same instance is handed out by getBuffer and buffer(), so bytes put there directly stay
     * pending until the next write, emit, flush or close.
     */
    public final Buffer buffer;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public final BufferedSink writeLongLe(long j10) {
        if (!this.closed) {
            // Reversing the bytes before the big-endian writeLong puts the least significant byte
            // first, so 0x0102030405060708 goes out as 08 07 06 05 04 03 02 01.
            this.buffer.writeLong(Bytes.reverseBytes(j10));
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeDecimalLong(long j10) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeHexadecimalUnsignedLong(long j10) {
        if (!this.closed) {
            this.buffer.writeHexadecimalUnsignedLong(j10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8(String str) {
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final long transferFrom(ReadableSource readableSource) {
        // Reads up to 8192 bytes per pass into the buffer until the source returns -1, emitting
        // complete segments after each pass. Reads of 8192, 8192 and 3616 return 20000, and an
        // empty source returns 0.
        long j10 = 0L;
        while (true) {
            long read = readableSource.read(this.buffer, 8192L);
            if (read == -1L) {
                return j10;
            }
            j10 += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final void write(Buffer source, long j10) {
        if (!this.closed) {
            this.buffer.write(source, j10);
            emitCompleteSegments();
            return;
        }
        Errors.IllegalStateMessage("closed");
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        if (!this.closed) {
            this.buffer.write(byteString);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeBytesRange(int i10, int i11, byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, i10, i11);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final Buffer getBuffer() {
        return this.buffer;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long j10 = buffer.size;
            // The size check skips an empty write to the sink; the sink is still flushed even when
            // nothing was buffered.
            if (j10 > 0L) {
                this.sink.write(buffer, j10);
            }
            this.sink.flush();
            return;
        }
        Errors.IllegalStateMessage("closed");
    }

    @Override
    public final BufferedSink emit() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long j10 = buffer.size;
            if (j10 > 0L) {
                this.sink.write(buffer, j10);
            }
            return this;
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final OutputStream outputStream() {
        return new SinkOutputStream(this, 1);
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final BufferedSink write(byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, 0, bArr.length);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByte(int i10) {
        if (!this.closed) {
            this.buffer.writeByte(i10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int i10) {
        if (!this.closed) {
            this.buffer.writeInt(i10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int i10) {
        if (!this.closed) {
            this.buffer.writeShort(i10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8Range(int i10, int i11, String str) {
        if (!this.closed) {
            this.buffer.writeUtf8Range(i10, i11, str);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8CodePoint(int i10) {
        if (!this.closed) {
            this.buffer.writeUtf8CodePoint(i10);
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            // Only the count reported by completeSegmentByteCount is written, leaving any
            // remainder in the buffer, so many small writes do not each reach the sink.
            long d10 = this.buffer.completeSegmentByteCount();
            if (d10 > 0L) {
                this.sink.write(this.buffer, d10);
            }
            return this;
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeIntLe(int i10) {
        if (!this.closed) {
            // Same byte reversal as writeLongLe applied to four bytes: 0x01020304 is written as 04
            // 03 02 01.
            this.buffer.writeInt(Bytes.reverseBytes(i10));
            return emitCompleteSegments();
        }
        Errors.IllegalStateMessage("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            // Returns the count the buffer took from byteBuffer, not how much reached the sink.
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        Errors.IllegalStateMessage("closed");
        return 0;
    }

    @Override
    public final void close() {
        // A second close finds closed already set and does nothing.
        if (!this.closed) {
            Throwable th2;
            try {
                Buffer buffer = this.buffer;
                long j10 = buffer.size;
                if (j10 > 0L) {
                    this.sink.write(buffer, j10);
                }
                th2 = null;
            } catch (Throwable th3) {
                th2 = th3;
            }
            try {
                // The sink is closed even if writing the remainder failed; if both fail, the
                // write's exception is kept and the close's is dropped.
                this.sink.close();
            } catch (Throwable th4) {
                if (th2 == null) {
                    th2 = th4;
                }
            }
            // Set before any rethrow, so a failed close still leaves this sink closed and a retry
            // does nothing.
            this.closed = true;
            // The first failure is rethrown only after the sink has been closed
            if (th2 != null) {
                throw RealBufferedSink.<RuntimeException>sneakyThrow(th2);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
