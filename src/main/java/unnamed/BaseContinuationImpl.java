package unnamed;

/**
 * Base of the state machines of suspending functions. s(result) resumes the machine with the
 * result of the call it waited for and returns its own result, or CoroutineMarker.COROUTINE_SUSPENDED
 * when it suspended again; resumeWith then passes a final result on to the completion.
 */
public abstract class BaseContinuationImpl implements Continuation {
    public final Continuation completion;
    public final sk0 context;

    public BaseContinuationImpl(Continuation completion) {
        this(completion, completion != null ? completion.h() : null);
    }

    public BaseContinuationImpl(Continuation completion, sk0 context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public sk0 h() {
        return context;
    }

    public abstract Object s(Object result);

    /** Runs the machine and, unless it suspended, resumes the calling machines in turn. */
    public final void resumeWith(Object result) {
        BaseContinuationImpl current = this;
        Object value = result;
        while (true) {
            Object outcome;
            try {
                outcome = current.s(value);
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            if (outcome == CoroutineMarker.COROUTINE_SUSPENDED) {
                return;
            }
            if (!(current.completion instanceof BaseContinuationImpl)) {
                if (current.completion instanceof CompletionCallback) {
                    ((CompletionCallback) current.completion).resumeWith(outcome);
                }
                return;
            }
            current = (BaseContinuationImpl) current.completion;
            value = outcome;
        }
    }
}
