package unnamed;

/**
 * Bound reference to a method of two arguments; kind selects which method runs on the receiver.
 * Kind 0 is AdbConnection.shell, called as (command, timeoutMs).
 */
public final class CommandDispatcher2 extends MethodReference implements Function2 {
    public final int kind;

    public CommandDispatcher2(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, flags, ownerClass, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default:
                return ((AdbConnection) this.receiver).shell(((Number) second).intValue(), (String) first);
        }
    }

    /** The media key callback's form: a command id and the key's name. */
    public final Object dispatch(int command, String name) {
        return invoke(name, Integer.valueOf(command));
    }
}
