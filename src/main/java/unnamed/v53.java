package unnamed;

/** A suspending-function state machine that may run only without a context of its own. */
public abstract class v53 extends BaseContinuationImpl {
    public v53(Continuation completion) {
        super(completion);
    }
}
