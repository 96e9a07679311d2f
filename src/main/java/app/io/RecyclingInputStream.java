/*
 * Passes every call on to the stream held in its stream field. For read and skip, it also keeps
 * any IOException thrown in lastError before rethrowing it. release clears both fields and offers
 * the instance to the static POOL. The stream field must be set before use, because each call
 * dereferences it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecyclingInputStream extends InputStream {
    /**
     * Shared by all instances; ArrayDeque is not thread-safe, so release offers into it only while
     * holding the deque's lock.
     */
    public static final ArrayDeque POOL;

    public InputStream stream;

    // Last IOException thrown by the wrapped stream.
    public IOException lastError;

    static {
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException error) {
            this.lastError = error;
            throw error;
        }
    }

    /**
     * Afterwards the instance holds no stream, so any stream call throws NullPointerException
     * until stream is set again.
     */
    public final void release() {
        this.lastError = null;
        this.stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    public final long skip(long count) throws IOException {
        try {
            return this.stream.skip(count);
        } catch (IOException error) {
            this.lastError = error;
            throw error;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException error) {
            this.lastError = error;
            throw error;
        }
    }

    /**
     * Records the failure before rethrowing it, so lastError can be read after the exception has
     * been handled elsewhere.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException error) {
            this.lastError = error;
            throw error;
        }
    }
}
