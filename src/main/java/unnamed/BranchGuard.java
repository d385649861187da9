package unnamed;

/**
 * End of a branch over a closed set of values that none of its cases matched.
 */
public final class BranchGuard {
    private BranchGuard() {
    }

    public static void noMatch() {
        throw new NoMatchingBranchException();
    }
}
