package unnamed;

public final class ComparisonUtils {
    /** Compares two Comparable values; null comes before any value. */
    public static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
