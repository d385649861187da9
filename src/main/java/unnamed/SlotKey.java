package unnamed;

/** The key of a slot. */
public final class SlotKey {
    public final Object value;

    public SlotKey(Object value) {
        this.value = value;
    }
}
