/*
 * Holds two constants: a zero initial flag value and a long mask built from it.
 */
package unnamed;

public abstract class BitMasks {

    public static final int INITIAL_FLAGS = 0;

    /**
     * With INITIAL_FLAGS at 0 the shifted upper part is 0, so the mask equals 0x3ffffffffffffL,
     * the low 50 bits set.
     */
    public static final long LONG_MASK = ((long) Math.min(INITIAL_FLAGS, 1023)) << 50 | 0x3ffffffffffffL;
}
