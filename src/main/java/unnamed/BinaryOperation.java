package unnamed;

/** A function of a holder's state and a value. */
public interface BinaryOperation {
    Object invoke(SecurityState state, Object value);
}
