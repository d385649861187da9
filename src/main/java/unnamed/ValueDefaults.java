package unnamed;

/** Start values of live values: an operation begins in progress. */
public final class ValueDefaults {
    public static final InitialValue INITIAL = new InitialValue("IN_PROGRESS");
}
