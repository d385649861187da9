/*
 * Base for a job that keeps a completion callback and a context, which defaults to the callback's
 * own context. When ownership is released, `releaseOwner` waits while a continuation stored in
 * `owner` is still claimed, then releases any task that continuation now holds. It always finishes
 * by replacing `owner` with a completed sentinel.
 */
package unnamed;

import java.util.Objects;
import sun.misc.Unsafe;

public abstract class AbstractScopedJob extends AbstractNode {

    public transient CompletionCallback owner;

    public AbstractScopedJob(CompletionCallback completion) {
        // A null completion gives a null context, so any later `getContext` call throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public AbstractScopedJob(CompletionCallback completion, CoroutineContext2 coroutineContext2) {
        super(completion);
        this.context = coroutineContext2;
    }
    
    public final CoroutineContext2 context;

    @Override
    public CoroutineContext2 getContext() {
        CoroutineContext2 context = this.context;
        // Fails fast with NullPointerException instead of returning a null context.
        Objects.requireNonNull(context);
        return context;
    }

    @Override
    public void releaseOwner() {
        Object completion = this.owner;
        // Nothing to release when no owner is set or the job owns itself.
        if (completion != null && completion != this) {
            ContextElement key = getContext().get(ContextKeys.INTERCEPTOR);
            Objects.requireNonNull(key);
            Dispatcher2 dispatcher2 = (Dispatcher2) key;
            ReusableContinuation continuation = (ReusableContinuation) completion;
            Unsafe unsafe;
            long offset;
            // Wait until the continuation is no longer in the claimed state.
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = ReusableContinuation.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(continuation, offset) == ProtocolUtils.REUSABLE_CLAIMED);
            // The state is read again after the wait ends, and only a `ResumableTask` found there
            // is released.
            Object state = unsafe.getObjectVolatile(continuation, offset);
            ResumableTask task = state instanceof ResumableTask ? (ResumableTask) state : null;
            if (task != null) {
                task.release();
            }
        }
        // Set on every path, including when nothing was released.
        this.owner = HttpHeader2.COMPLETED;
    }
}
