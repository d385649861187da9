package unnamed;

/**
 * Base of references to a property of the bound receiver.
 */
public abstract class BoundPropertyRef extends MethodReference implements CallableDescriptor, Provider {
    public BoundPropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(0, flags, owner, receiver, name, signature);
    }

    public abstract CallableDescriptor asDescriptor();

    /** Reads the property's value. */
    public abstract Object read();
}
