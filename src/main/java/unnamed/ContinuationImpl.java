package unnamed;

/**
 * A compiled suspend step that knows its context and can be intercepted: intercepted() wraps it
 * once in a DispatchedTask of the context's dispatcher, so resuming it goes through that
 * dispatcher.
 */
public abstract class ContinuationImpl extends AbstractNode {
    public final CoroutineContext2 context;
    public CompletionCallback intercepted;

    public ContinuationImpl(CompletionCallback completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(CompletionCallback completion, CoroutineContext2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext2 getContext() {
        return this.context;
    }

    /** This step as its dispatcher resumes it (itself when the context has no dispatcher). */
    public final CompletionCallback intercepted() {
        CompletionCallback result = this.intercepted;
        if (result == null) {
            ContextElement interceptor = getContext().get(ContextKeys.INTERCEPTOR);
            result = interceptor instanceof Dispatcher2 ? new DispatchedTask((Dispatcher2) interceptor, this) : this;
            this.intercepted = result;
        }
        return result;
    }
}
