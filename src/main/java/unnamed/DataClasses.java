package unnamed;

/** Helpers of the generated equals/hashCode/toString of data classes. */
public final class DataClasses {
    private DataClasses() {
    }

    /** Mixes value into hash: hash * factor + value. */
    public static int hashStep(int value, int hash, int factor) {
        return hash * factor + value;
    }

    public static StringBuilder describe(String start, int first, String middle, int second, String next) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(next);
    }
}
