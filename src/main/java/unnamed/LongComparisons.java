/*
 * Offers one static helper that tests two longs for primitive equality.
 */
package unnamed;

public abstract class LongComparisons implements Comparable {
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }
}
