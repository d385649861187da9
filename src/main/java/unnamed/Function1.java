package unnamed;

/** A one-argument function. */
public interface Function1 {
    Object invoke(Object value);
}
