package unnamed;

// Holds one value handed on to a helper.
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
