package unnamed;

/** A one-argument function. */
public interface sf1 {
    Object a(Object value);
}
