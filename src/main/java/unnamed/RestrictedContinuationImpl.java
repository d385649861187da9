package unnamed;

/** A suspending-function state machine that may run only without a context of its own. */
public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation completion) {
        super(completion);
    }
}
