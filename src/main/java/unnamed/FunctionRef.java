package unnamed;

/**
 * Base of unbound function references: owner class, name, signature and arity, no receiver.
 */
public abstract class FunctionRef extends MethodReference implements Provider {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, ReceiverDefaults.NONE, name, signature);
    }
}
