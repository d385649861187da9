package unnamed;

/** A mutable int that lambdas can change. */
public final class IntegerRef {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
