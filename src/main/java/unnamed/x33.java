package unnamed;

// A mutable boolean shared with a lambda.
public final class x33 {
    public boolean value;
}
