package unnamed;

/**
 * Base of references to a property read from the receiver passed to get.
 */
public abstract class PropertyRefBase extends MethodReference implements ReflectedCallable, Provider {
    public PropertyRefBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(1, flags, owner, receiver, name, signature);
    }

    public abstract Object get(Object receiver);

    public abstract ReflectedCallable resolveReflected();
}
