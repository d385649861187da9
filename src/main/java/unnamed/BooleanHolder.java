package unnamed;

/** A mutable boolean that lambdas can change. */
public final class BooleanHolder {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
