package unnamed;

/** The value an entry of a persistent map is updated to: the new value, or REMOVE to drop the entry. */
public final class r22 {
    public static final Object REMOVE = new Object();
    public final Object value;

    public r22(Object value) {
        this.value = value;
    }
}
