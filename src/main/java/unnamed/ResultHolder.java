package unnamed;

/**
 * Plain mutable holder. Callers fill in the fields and read them back.
 */
public final class ResultHolder {
    public Object value;
    public int index;
    public long timeUs;

    public ResultHolder() {
    }

    /** A resumed call's outcome, boxed as a result. */
    public ResultHolder(Object value) {
        this.value = value;
    }
}
