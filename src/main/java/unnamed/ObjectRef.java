package unnamed;

/**
 * A mutable reference that a lambda can set for its caller.
 */
public final class ObjectRef {
    public Object h;
}
