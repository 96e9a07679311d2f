/*
 * Math.log(2.0), about 0.693. Dividing Math.log(x) by it gives log2(x); for example,
 * Math.log(1048576) / LOG_BASE is 20.
 */
package math;

/**
 * The divisor that turns a natural logarithm into a base-2 one: MultiItemAdapter's file sizes take
 * whole steps of 10 in log2 of the byte count, each a factor of 1024.
 */
public final class LogConstants {
    public static final double LOG_BASE = Math.log(2.0);

    private LogConstants() {
    }
}
