package unnamed;

/** A function of one value. */
public interface UnaryOperation {
    Object invoke(Object value);
}
