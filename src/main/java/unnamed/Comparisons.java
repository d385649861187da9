package unnamed;

public final class Comparisons {
    private Comparisons() {
    }

    /** Compares two values; null sorts before any value. */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static int compareValues(int a, int b) {
        return Integer.compare(a, b);
    }
}
