package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks first..last in steps of step (last already brought to the last value the steps reach).
 * hasNextValue tells whether a value is left.
 */
public final class RangeIterator extends IntValueIterator {
    private final int last;
    private final int step;
    private int next;
    public boolean hasNextValue;

    public RangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasNextValue = step > 0 ? first <= last : first >= last;
    }

    @Override
    public final boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public final int nextInt() {
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNextValue = false;
        } else {
            next += step;
        }
        return value;
    }
}
