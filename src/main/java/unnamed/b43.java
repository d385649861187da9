package unnamed;

/**
 * A mutable reference that a lambda can set for its caller.
 */
public final class b43 {
    public Object h;
}
