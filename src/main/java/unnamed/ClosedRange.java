package unnamed;

/** A range of comparable values with both ends included. */
public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    /** Whether value lies between start and end, inclusive. */
    default boolean contains(Comparable value) {
        return value.compareTo(getStart()) >= 0 && value.compareTo(getEndInclusive()) <= 0;
    }

    boolean isEmpty();
}
