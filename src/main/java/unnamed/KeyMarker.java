package unnamed;

/**
 * Marks a value that serves as a key.
 */
public interface KeyMarker {
}
