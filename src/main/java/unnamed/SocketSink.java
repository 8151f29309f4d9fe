/*
 * Writes bytes from a segmented buffer to a socket's output stream, timing every blocking step
 * with a socket timeout. Write, flush and close each call enter before the I/O and exit after it;
 * when exit reports the deadline was reached, an IOException is replaced by the timeout's
 * exception, and a successful write or flush still throws one. Close coordinates through the
 * AtomicInteger state held by the socket wrapper: it sets bit 1 and closes the whole socket only
 * when both low bits are then set. Checked exceptions leave through sneakyThrow, since these
 * methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements ByteSink {
    public final OutputStream outputStream;
    public final RootQualifiers socket;
    public final SocketTimeout timeout;

    public SocketSink(RootQualifiers socketRef) throws IOException {
        this.socket = socketRef;
        Socket socket = (Socket) socketRef.socket;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public void close() {
        try {
            OutputStream outputStream = this.outputStream;
            RootQualifiers socketRef = this.socket;
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            // Only a completed shutdown or close reports a reached timeout.
            boolean checkTimeout = false;
            try {
                try {
                    AtomicInteger atomicInteger = (AtomicInteger) socketRef.state;
                    Socket socket = (Socket) socketRef.socket;
                    int newState;
                    // Compare-and-set loop: if bit 1 is already set, an earlier close won and
                    // newState 0 makes this call do nothing; otherwise bit 1 is added, retrying if
                    // another thread changed the state meanwhile. E.g. 0 becomes 1 and 2 becomes
                    // 3.
                    while (true) {
                        int current = atomicInteger.get();
                        if ((current & 1) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = current | 1;
                        if (atomicInteger.compareAndSet(current, newState)) {
                            break;
                        }
                    }
                    if (newState != 0) {
                        // State 1 means only this side is finished, so the output is flushed and
                        // half-closed; state 3 means both bits are set, so the socket itself is
                        // closed.
                        if (newState != 3) {
                            // Skipped when the socket is closed or its output already shut down,
                            // where shutdownOutput would throw.
                            if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                outputStream.flush();
                                try {
                                    // Sockets that cannot half-close, such as SSL sockets, throw
                                    // UnsupportedOperationException; closing the stream then
                                    // closes the whole socket.
                                    socket.shutdownOutput();
                                } catch (UnsupportedOperationException unused) {
                                    outputStream.close();
                                }
                                checkTimeout = true;
                            }
                        } else {
                            socket.close();
                            checkTimeout = true;
                        }
                    }
                } catch (IOException e) {
                    // A failure after the deadline passed is reported as the timeout, built from
                    // the original exception.
                    throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                socketTimeout.exit();
                throw e;
            }
            if (socketTimeout.exit() && checkTimeout) {
                throw socketTimeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                socketTimeout.exit();
                throw e;
            }
            if (socketTimeout.exit()) {
                throw socketTimeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    public String toString() {
        return "sink(" + ((Socket) this.socket.socket) + ")";
    }

    @Override
    public void write(Buffer buffer, long byteCount) {
        try {
            // Rejects a negative byteCount or one larger than the buffer holds before any byte is
            // written.
            Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0) {
                SocketTimeout socketTimeout = this.timeout;
                socketTimeout.throwIfReached();
                Segment segment = buffer.head;
                // Each pass writes at most the readable part of the head segment; e.g. 10,000
                // bytes over segments with 8,192 and 1,808 readable bytes take two passes.
                int toWrite = (int) Math.min(remaining, segment.limit - segment.pos);
                socketTimeout.enter();
                try {
                    try {
                        this.outputStream.write(segment.data, segment.pos, toWrite);
                    } catch (IOException e) {
                        throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    socketTimeout.exit();
                    throw e;
                }
                if (socketTimeout.exit()) {
                    throw socketTimeout.newTimeoutException(null);
                }
                // Bytes are consumed only after the write succeeds; a drained head segment is
                // unlinked and handed back to the pool.
                int newPos = segment.pos + toWrite;
                segment.pos = newPos;
                long written = toWrite;
                remaining -= written;
                buffer.size -= written;
                if (newPos == segment.limit) {
                    buffer.head = segment.next();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
