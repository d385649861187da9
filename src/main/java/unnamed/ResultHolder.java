package unnamed;

/**
 * Plain mutable holder. Callers fill in the fields and read them back.
 */
public final class ResultHolder {
    public Object value;
    public int index;
    public long timeUs;
}
