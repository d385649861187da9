package unnamed;

/** Arithmetic of stepped ranges. */
public final class RangeMath {
    /** The last value of start, start + step, ... that is not past end (step > 0); below start when empty. */
    public static int lastStep(int start, int end, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was " + step);
        }
        if (start >= end) {
            return end;
        }
        return end - Math.floorMod(end - start, step);
    }
}
