package unnamed;

import java.util.Iterator;

/**
 * Closed range min..max walked in steps of step. The iterator is an IntRangeIterator.
 */
public final class IntRange implements Iterable<Integer> {
    public final int min;
    public final int max;
    public final int step;

    public IntRange(int min, int max, int step) {
        this.min = min;
        // For a non-empty range max is brought down to the last value the steps reach.
        if (step > 0 && min < max) {
            max -= Math.floorMod(max - min, step);
        } else if (step < 0 && min > max) {
            max += Math.floorMod(min - max, -step);
        }
        this.max = max;
        this.step = step;
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.min > this.max : this.min < this.max;
    }

    /** Whether the steps from min reach value without passing max. */
    public final boolean contains(int value) {
        if (isEmpty()) {
            return false;
        }
        boolean inside = this.step > 0 ? this.min <= value && value <= this.max
                : this.max <= value && value <= this.min;
        return inside && ((long) value - this.min) % this.step == 0;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntRangeIterator(this.min, this.max, this.step);
    }

    @Override
    public final String toString() {
        return this.step > 0 ? this.min + ".." + this.max + (this.step != 1 ? " step " + this.step : "")
                : this.min + " downTo " + this.max + " step " + -this.step;
    }
}
