package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Helpers for a list of {@link SourceLocation} items sorted by location, and for packed int arrays.
 */
public abstract class SortedListSearch {
    /**
     * Returns the index of the item whose location equals {@code targetValue}, or the insertion point
     * when no item matches. Negative locations are offset by {@code length} before comparing.
     */
    public static final int insertionIndex(ArrayList sourceList, int targetValue, int length) {
        // A negative search result -(p + 1) is turned back into p, so a result of -3 gives
        // insertion point 2, while a match returns its own index.
        int index = searchWrapped(sourceList, targetValue, length);
        return index >= 0 ? index : -(index + 1);
    }

    /**
     * Binary search on the items' locations; negative locations are offset by {@code length}.
     * Returns -(insertion point + 1) when no item matches.
     */
    public static final int searchWrapped(ArrayList sourceList, int value, int length) {
        int l = 0;
        for (int h = sourceList.size() - 1; l <= h; ) {
            // The unsigned shift keeps the midpoint non-negative even when l + h overflows int.
            int idx = (l + h) >>> 1;
            int mod = ((SourceLocation) sourceList.get(idx)).location;
            // A negative location is wrapped: with length 10, a location of -2 compares as 8. The
            // list must be sorted by this adjusted value for the search to hold.
            if (mod < 0) {
                mod += length;
            }
            int x = ObjectEquality.compare(mod, value);
            if (x < 0) {
                l = idx + 1;
            } else {
                if (x <= 0) {
                    return idx;
                }
                h = idx - 1;
            }
        }
        // An empty list returns -1, meaning insertion point 0.
        return -(l + 1);
    }

    public static final int countLeaves(int i, int[] counts) {
        // Each entry takes five consecutive ints, so entry i starts at i * 5.
        int b = i * 5;
        int sumChildCounts = counts[b + 4];
        return Integer.bitCount(counts[b + 1] >> 28) + sumChildCounts;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /** Replaces the low 26 bits of the entry's second slot, keeping the top 6 bits. */
    public static final void setLowBits(int i, int value, int[] array) {
        int index = (i * 5) + 1;
        // The value is OR-ed in without masking, so it must fit in 26 bits (0 to 0x3FFFFFF) or it
        // changes the kept top bits.
        array[index] = (array[index] & 0xfc000000) | value;
    }
}
