package unnamed;

public final class AssertionsHolder {
    private AssertionsHolder() {
    }

    /** Reached when a switch over a closed set of values matched none of them. */
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched");
    }
}
