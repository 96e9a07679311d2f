/*
 * Caps how many bytes can be read or skipped from a wrapped stream, in one of two modes set by the
 * constructor. In mode 0 there is no cap until mark(n), which also marks the wrapped stream. Reads
 * and skips then stop after n bytes, and reset rewinds the stream and drops the cap. In mode 1 the
 * cap is a fixed budget given at construction that every read and skip spends, while mark and
 * reset only delegate. Once the cap is spent, reads return -1 and available() returns 0.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedMarkInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no limit is set (mode 0 only).
    public int limit;
    // 0: limit follows mark(), 1: fixed byte budget from the constructor.
    public final int mode;

    /**
     * Mode 0 constructor; it starts with no cap, since limit is only set by mark().
     */
    public LimitedMarkInputStream(RecyclingInputStream stream) {
        super(stream);
        this.mode = 0;
        this.limit = Integer.MIN_VALUE;
    }

    /**
     * Marks the wrapped stream and sets the cap to readLimit. No more than readLimit bytes can
     * then pass before reset, which is the amount the mark asked the wrapped stream to keep.
     */
    private final synchronized void markLimited(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    /**
     * super.reset() runs first, so if it throws, the cap stays in place.
     */
    private final synchronized void resetLimited() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    // Returns -1 when the limit is used up, otherwise the request capped at the limit.
    public final long clampToLimit(long requested) {
        // Example: limit 5 with a request of 8 gives 5; limit Integer.MIN_VALUE gives 8; limit 0
        // gives -1.
        int limit = this.limit;
        if (limit == 0) {
            return -1L;
        }
        if (limit != Integer.MIN_VALUE && requested > limit) {
            return limit;
        }
        return requested;
    }

    @Override
    public final int available() throws IOException {
        int result;
        switch (mode) {
            case 0: {
                if ((limit == Integer.MIN_VALUE)) {
                    result = super.available();
                } else {
                    result = Math.min(limit, super.available());
                }
                break;
            }
            default: {
                result = Math.min(super.available(), limit);
                break;
            }
        }
        return result;
    }

    /**
     * Spends the consumed bytes from the cap. A -1 end-of-stream result, or the no-cap state,
     * leaves it unchanged. Example: limit 5 and a read of 3 leave 2.
     */
    public final void consumeLimit(long consumed) {
        int limit = this.limit;
        if (limit != Integer.MIN_VALUE && consumed != -1L) {
            long remaining = limit - consumed;
            this.limit = (int) remaining;
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        switch (mode) {
            case 0: {
                markLimited(readLimit);
                return;
            }
            default: {
                super.mark(readLimit);
                return;
            }
        }
    }

    @Override
    public final int read() throws IOException {
        int result;
        switch (mode) {
            case 0: {
                // clampToLimit returns -1 only when the cap is 0, so a spent cap ends the stream
                // without calling the wrapped one.
                long clampedLimit = clampToLimit(1);
                if (clampedLimit == -1L) {
                    result = -1;
                } else {
                    result = super.read();
                    consumeLimit(1);
                }
                break;
            }
            default: {
                // Mode 1 spends the budget only when a byte actually arrives.
                if (limit > 0) {
                    result = super.read();
                    if (result >= 0) {
                        limit--;
                    }
                } else {
                    result = -1;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        switch (mode) {
            case 0: {
                resetLimited();
                break;
            }
            default: {
                super.reset();
                break;
            }
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        long result;
        switch (mode) {
            case 0: {
                long clamped = clampToLimit(count);
                // A spent cap reports 0 bytes skipped, because skip returns a count rather than
                // -1.
                if (clamped == -1) {
                    result = 0;
                } else {
                    result = super.skip(clamped);
                    consumeLimit(result);
                }
                break;
            }
            default: {
                // Example: limit 3 and skip(10) ask the wrapped stream for at most 3 bytes, and
                // the number it actually skipped comes off the budget.
                long skipped = (int) super.skip(Math.min(count, limit));
                if (skipped >= 0) {
                    long l = limit;
                    limit = (int) (l - skipped);
                }
                result = skipped;
                break;
            }
        }
        return result;
    }

    /**
     * Mode 1 constructor; limit is the total budget for reads and skips, and a limit of 0 or less
     * makes reads return -1 at once.
     */
    public LimitedMarkInputStream(InputStream stream, int limit) {
        super(stream);
        this.mode = 1;
        this.limit = limit;
    }

    /**
     * FilterInputStream's one-argument read calls this method, so it is capped the same way.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result;
        switch (mode) {
            case 0: {
                // Asks the wrapped stream for at most the cap; for example, limit 4 and length 10
                // read up to 4 bytes, and then the count actually read is spent.
                int clamped = (int) clampToLimit(length);
                if (clamped == -1) {
                    result = -1;
                } else {
                    result = super.read(buffer, offset, clamped);
                    consumeLimit(result);
                }
                break;
            }
            default: {
                if (limit > 0) {
                    result = super.read(buffer, offset, Math.min(length, limit));
                    if (result >= 0) {
                        limit -= result;
                    }
                } else {
                    result = -1;
                }
                break;
            }
        }
        return result;
    }
}
