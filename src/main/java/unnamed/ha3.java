package unnamed;

/**
 * A coroutine scoped to one suspending call: it runs in the caller's context and finishes by
 * resuming the caller's state machine (uCont).
 */
public abstract class ha3 {
    public final BaseContinuationImpl uCont;
    public final sk0 context;

    public ha3(BaseContinuationImpl uCont, sk0 context) {
        this.uCont = uCont;
        this.context = context;
    }

    /** Name used in this coroutine's description. */
    public String W() {
        return getClass().getSimpleName();
    }

    /** Cancels the scope with cause: the caller resumes with the failure. */
    public final void x(Throwable cause) {
        uCont.resumeWith(new Failure(cause));
    }

    @Override
    public String toString() {
        return W();
    }
}
