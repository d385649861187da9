package unnamed;

import java.util.Iterator;

/**
 * Arithmetic progression from a to b (b brought down to the last value the steps reach) in steps
 * of step.
 */
public class IntProgression implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.a = first;
        if (step > 0 && first < last) {
            last -= Math.floorMod(last - first, step);
        } else if (step < 0 && first > last) {
            last += Math.floorMod(first - last, -step);
        }
        this.b = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? a > b : a < b;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new RangeIterator(a, b, step);
    }
}
