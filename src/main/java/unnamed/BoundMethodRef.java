package unnamed;

/**
 * A reference to a method bound to its receiver. References compare by receiver, owner, name,
 * signature and arity, so two made for the same call are equal.
 */
public final class BoundMethodRef extends MethodReference implements Provider {
    public BoundMethodRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
