package unnamed;

/** A size state and the value box read once the size is known. */
public final class FieldHolder {
    public final MutableState state;
    public final ValueBox provider;

    public FieldHolder(MutableState state, ValueBox provider) {
        this.state = state;
        this.provider = provider;
    }
}
