package unnamed;

import java.io.Serializable;

/**
 * Base of the compiled suspend functions and lambdas. invokeSuspend runs the body up to its end
 * or next suspension (then it returns COROUTINE_SUSPENDED); resumeWith runs it with a result and
 * passes the outcome (a value, or a Failure) up the chain of completions, looping instead of
 * recursing while the completions are steps too.
 */
public abstract class AbstractNode implements CompletionCallback, Serializable {
    public final CompletionCallback completion;

    public AbstractNode(CompletionCallback completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** A fresh instance of this lambda for value, completing into completion. */
    public CompletionCallback create(CompletionCallback completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public CompletionCallback create(CompletionCallback completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** Called once the step is done, to hand back what its dispatcher lent it. */
    public void releaseOwner() {
    }

    @Override
    public final void resumeWith(Object result) {
        AbstractNode current = this;
        Object param = result;
        while (true) {
            CompletionCallback next = current.completion;
            if (next == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineMarker.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable error) {
                outcome = new Failure(error);
            }
            current.releaseOwner();
            if (next instanceof AbstractNode) {
                current = (AbstractNode) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
