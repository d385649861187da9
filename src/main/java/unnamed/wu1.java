package unnamed;

/** A mutable int, shared by reference. */
public final class wu1 {
    public int a;
}
