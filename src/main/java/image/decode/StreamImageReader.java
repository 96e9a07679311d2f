/*
 * Adapts an InputStream for image header parsing. a() hands the stream to an f_2 parser and then
 * resets it. f, g, e and h read an unsigned byte, read a big-endian 16-bit value, skip bytes and
 * fill a buffer. The streamMode fixed at construction changes only how the end of the stream is
 * reported, and skipping behaves the same in both modes.
 */
package image.decode;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

import image.decode.f_2;
import image.decode.j_2;

// In mode 1, reading past the end of the stream throws instead of returning the raw read result.
public final class StreamImageReader implements j_2, w2.l_2 {
    public final int streamMode;
    public final InputStream stream;

    public StreamImageReader(InputStream inputStream, int mode) {
        this.streamMode = mode;
        this.stream = inputStream;
    }

    @Override // n2.j_2
    public ImageHeaderParser$ImageType a(f_2 parser) throws IOException {
        InputStream inputStream = this.stream;
        try {
            return parser.d(inputStream);
        } finally {
            // Runs even if the parser throws, rewinding the stream to its mark so later reads
            // start from the same place; this relies on a mark having been set.
            inputStream.reset();
        }
    }

    @Override // w2.l_2
    public short f() throws IOException {
        switch (this.streamMode) {
            case 1:
                int read = this.stream.read();
                if (read != -1) {
                    return (short) read;
                }
                throw new w2.k_2();
            default:
                // Here the end of the stream is not detected: -1 & 255 gives 255, so reads past
                // the end return 0xFF.
                return (short) (this.stream.read() & 255);
        }
    }

    @Override // w2.l_2
    public long e(long count) throws IOException {
        InputStream inputStream = this.stream;
        switch (this.streamMode) {
            case 1: {
                // A negative count skips nothing and returns 0; otherwise the loop stops only when
                // the count is met or the stream ends.
                if (count >= 0L) {
                    long remaining = count;
                    while (remaining > 0L) {
                        long skipped = inputStream.skip(remaining);
                        if (skipped > 0L) {
                            remaining -= skipped;
                            continue;
                        }
                        // skip() made no progress, so consume a single byte instead
                        if (inputStream.read() == -1) {
                            break;
                        }
                        remaining -= 1L;
                    }
                    // Returns the number actually skipped: asked for 10 with the stream ending
                    // after 4, remaining is 6 and 4 is returned.
                    return count - remaining;
                }
                return 0L;
            }
            default: {
                if (count >= 0L) {
                    long remaining = count;
                    while (remaining > 0L) {
                        long skipped = inputStream.skip(remaining);
                        if (skipped > 0L) {
                            remaining -= skipped;
                            continue;
                        }
                        // skip() made no progress, so consume a single byte instead
                        if (inputStream.read() == -1) {
                            break;
                        }
                        remaining -= 1L;
                    }
                    return count - remaining;
                }
                return 0L;
            }
        }
    }

    @Override // w2.l_2
    public int g() throws IOException {
        switch (this.streamMode) {
            case 1:
                // The left f() runs first, so the first byte is the high byte: 0x12 then 0x34
                // gives 0x1234 (4660). A read at the end of the stream throws.
                return (f() << 8) | f();
            default:
                InputStream inputStream = this.stream;
                // At the end of the stream both reads return -1, and the masks turn that into
                // 65280 | 255 = 65535 rather than an error.
                return ((inputStream.read() << 8) & 65280) | (inputStream.read() & 255);
        }
    }

    @Override // w2.l_2
    public int h(int length, byte[] buffer) throws IOException {
        InputStream inputStream = this.stream;
        switch (this.streamMode) {
            case 1: {
                int total = 0;
                // read starts at 0, so a zero length returns 0 without throwing. The exception
                // fires only when the stream ends before any byte arrives; a partial fill returns
                // the count copied.
                int read = 0;
                for (; total < length; total += read) {
                    read = inputStream.read(buffer, total, length - total);
                    if (read == -1) {
                        break;
                    }
                }
                if (total == 0 && read == -1) {
                    throw new w2.k_2();
                }
                return total;
            }
            default: {
                int remaining;
                int read;
                // Fills from offset length - remaining onward. At the end of the stream it returns
                // the partial count, which is 0 when nothing was read, and it never throws.
                for (remaining = length; remaining > 0; remaining -= read) {
                    read = inputStream.read(buffer, length - remaining, remaining);
                    if (read == -1) {
                        break;
                    }
                }
                return length - remaining;
            }
        }
    }
}
