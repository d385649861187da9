package unnamed;

/** A value handed to a mapping function. */
public final class MappedInput {
    public final Object value;

    public MappedInput(Object value) {
        this.value = value;
    }
}
