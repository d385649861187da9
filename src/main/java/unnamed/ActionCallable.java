package unnamed;

/**
 * Merged action. Kind 12 commits a call to the car: it shows the caller's name on the instrument
 * and tells how that went as a WriteResult (a vehicle without the name feature leaves it
 * UNCHANGED). Kind 22 is the tap on a text context menu action entry: the entry's click runs
 * with the open menu.
 */
public final class ActionCallable implements ValueProvider3 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActionCallable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 12: {
                SendResult sent = (SendResult) new DispatchTask(((CarCallBridge) this.target).setter, 12, this.argument).provide();
                return sent == SendResult.DONE ? WriteResult.WRITTEN : sent == SendResult.MISSING ? WriteResult.UNCHANGED : WriteResult.REFUSED;
            }
            case 22:
                return ((ActionMenuEntry) this.target).onClick.invoke(this.argument);
            default:
                throw new IllegalStateException("ActionCallable kind " + this.kind);
        }
    }
}
