package unnamed;

// A two-argument call.
public interface BinaryCall {
    Object invoke(Object first, Object second);
}
