package unnamed;

/**
 * Finds a stream position for a timestamp. Its implementers name the search differently
 * (searchForTimestamp, seekInTs), so callers use the implementing class.
 */
public interface TimestampSeeker {
}
