package unnamed;

/**
 * Closed int range a..b walked in steps of step.
 */
public final class ClosedIntRange extends IntProgression {
    public ClosedIntRange(int first, int last, int step) {
        super(first, last, step);
    }

    /** Whether value lies in a..b. */
    public final boolean c(int value) {
        return a <= value && value <= b;
    }

    @Override
    public final boolean isEmpty() {
        return a > b;
    }

    @Override
    public final String toString() {
        return a + ".." + b;
    }
}
