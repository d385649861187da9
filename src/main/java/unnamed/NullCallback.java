package unnamed;

/**
 * Implements Callback and declares no members of its own.
 */
public final class NullCallback implements Callback {}
