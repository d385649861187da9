/*
 * Yields ints from start to end inclusive, moving by step: upward when step is positive, otherwise
 * downward.
 */
package unnamed;

// Iterates from start towards end in steps of step, including end.
public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean more;
    public int next;
    public IntRangeIterator(final int start, final int end, final int step) {
        final boolean firstInRange;
        if (step > 0) {
            firstInRange = start <= end;
        } else {
            firstInRange = start >= end;
        }
        this.step = step;
        this.end = end;
        this.more = firstInRange;
        // An empty range sets more to false, so hasNext is false from the start.
        this.next = firstInRange ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return more;
    }

    @Override
    public final int nextInt() {
        final int value = next;
        // Example: start 1, end 7, step 3 yields 1, 4 and 7. Reaching end clears more, so a
        // further call fails.
        if (value == end) {
            if (!more) {
                IteratorErrors.noSuchElement();
                return 0;
            }
            more = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
