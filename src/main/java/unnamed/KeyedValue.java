package unnamed;

/** An int key with its value. */
public final class KeyedValue {
    public final int key;
    public final Object value;

    public KeyedValue(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
