package unnamed;

/**
 * A boolean that a lambda can set for its caller.
 */
public final class BooleanRef {
    public boolean value;
}
