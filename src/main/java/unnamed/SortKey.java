/*
 * Orders entries by primary, then by secondary when primary ties. key and label play no part in
 * the order.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int primary;
    public final int secondary;
    public final String key;
    public final String label;

    public SortKey(int primary, int secondary, String key, String label) {
        this.primary = primary;
        this.secondary = secondary;
        this.key = key;
        this.label = label;
    }

    @Override
    public final int compareTo(Object o) {
        SortKey other = (SortKey) o;
        // The difference carries the sign of the order. For example, primary 3 against 7 gives -4,
        // sorting first.
        int result = this.primary - other.primary;
        if (result == 0) {
            return this.secondary - other.secondary;
        }

        return result;
    }
}
