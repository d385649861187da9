package unnamed;

/**
 * Arithmetic on the "changed" flags a composable passes on: three bits per parameter, the lowest
 * bit of the word being the force-recompose bit.
 */
public final class ComposeFlags {
    /** The low bit of every parameter's 3-bit group (bits 1, 4, 7, ... 28). */
    public static final int CHANGED_LOW_BITS = 0x12492492;
    /** The middle bit of every parameter's 3-bit group. */
    public static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    /** Everything outside the low and middle bits: the force bit and the static bits. */
    public static final int CHANGED_MASK = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    private ComposeFlags() {
    }

    /**
     * The flags a restarted composable is called with: a parameter known to be the same or
     * different stays "same" (low bit) from the caller's view, so both known states become the
     * low bit; static and force bits pass unchanged.
     */
    public static int updateChanged(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        return (flags & CHANGED_MASK) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }
}
