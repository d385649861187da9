package unnamed;

/** A type with no values: a function taking it can never be called with a real argument. */
public final class IncompatibleValue {
    private IncompatibleValue() {
    }
}
