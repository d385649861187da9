package unnamed;

/** A function of the scope a value is saved in and the value. */
public interface BinaryOperation {
    Object invoke(SaveScope scope, Object value);
}
