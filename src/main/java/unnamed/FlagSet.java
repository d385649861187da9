/*
 * Wraps a FlagBits to test whether any of several bit indexes is set; equality compares the
 * FlagBits, while the hash comes from its bits.
 */
package unnamed;

public final class FlagSet {
    public final FlagBits flags;

    public FlagSet(final FlagBits flags) {
        this.flags = flags;
    }

    /**
     * Stops at the first set index; an empty argument list returns false.
     */
    public final boolean containsAny(final int... array) {
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            if (this.flags.bits.get(array[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlagSet)) {
            return false;
        }
        final FlagSet other = (FlagSet)o;
        return this.flags.equals(other.flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.bits.hashCode();
    }
}
