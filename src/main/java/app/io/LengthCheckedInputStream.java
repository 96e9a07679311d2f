/*
 * Wraps a stream, counts the bytes its read calls return, and throws IOException when the wrapped
 * stream ends before expectedLength bytes were counted. Reading more than expectedLength is not an
 * error. available() reports the larger of the bytes still expected and what the wrapped stream
 * reports.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckedInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LengthCheckedInputStream(InputStream stream, long expectedLength) {
        super(stream);
        this.expectedLength = expectedLength;
    }

    // Adds a read count; at end of stream (negative count) fails if fewer bytes than expected arrived.
    public final void recordRead(int count) throws IOException {
        int currentBytesRead = this.bytesRead;
        if (count >= 0) {
            this.bytesRead = currentBytesRead + count;
        } else {
            long length = this.expectedLength;
            long diff = length - currentBytesRead;
            if (diff > 0) {
                throw new IOException("Failed to read all expected data, expected: " + length + ", but read: " + this.bytesRead);
            }
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        long remaining = this.expectedLength - this.bytesRead;
        // With 100 expected, 60 read and 10 available below, this returns 40; once the count
        // passes expectedLength, the wrapped stream's value wins.
        return (int) Math.max(remaining, this.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        // Turns the single-byte result into a count of 1, or -1 at end of stream so the length
        // check runs.
        int bytesRead = result >= 0 ? 1 : -1;
        this.recordRead(bytesRead);
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so counting and the end check happen in one place.
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int result = super.read(buffer, offset, length);
        this.recordRead(result);
        return result;
    }
}
