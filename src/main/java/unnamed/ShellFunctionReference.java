package unnamed;

/**
 * A bound reference to AdbConnection.shell: invoke(command) runs the command on the connection
 * and gives its output, or null when the link is gone. owner, name and signature describe the
 * reference; kind tells the call sites apart.
 */
public final class ShellFunctionReference implements SingleArgFunction {
    /** How long one probe command may take. */
    private static final int TIMEOUT_MS = 5000;

    public final int arity;
    public final AdbConnection receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public ShellFunctionReference(int arity, AdbConnection receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object command) {
        return receiver.shell(TIMEOUT_MS, (String) command);
    }
}
