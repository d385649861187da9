package unnamed;

/**
 * Common type of functions and function references.
 */
public interface Provider {
}
