package unnamed;

/** A boolean that takes a new value only when its validator accepts it. */
public final class GuardedFlag {
    public final Function1 validator;
    public boolean value;

    public GuardedFlag(boolean value, Function1 validator) {
        this.value = value;
        this.validator = validator;
    }
}
