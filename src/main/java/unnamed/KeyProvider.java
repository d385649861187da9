package unnamed;

/**
 * Holds the function reference that identifies it.
 */
public interface KeyProvider {
    Provider getKey();
}
