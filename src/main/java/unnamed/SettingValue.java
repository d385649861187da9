package unnamed;

/**
 * Reads a value from the bound receiver, and kind selects how the value is read.
 */
public final class SettingValue extends BoundPropertyRef implements PropertyGetter {
    public final int kind;

    public SettingValue(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final CallableDescriptor asDescriptor() {
        // Fails with a NullPointerException if the factory is not set, before this object is
        // returned.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // Kind 0 returns only the receiver's simple class name. Every other kind reads a
                // state's value.
                return receiver.getClass().getSimpleName();
            case 1:
                // A reference to a state's value (a LazyValue is one such state).
                return ((StateSource) receiver).getValue();
            default:
                return ((LazyValue) receiver).getValue();
        }
    }

    @Override
    public final Object read() {
        // Same as get.
        return get();
    }
}
