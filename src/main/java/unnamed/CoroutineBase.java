package unnamed;

import java.util.function.Supplier;

/**
 * Base of the compiled suspend lambdas: a step that also knows how many arguments the lambda
 * takes.
 */
public abstract class CoroutineBase extends AbstractScopedJob {
    private final int arity;
    /** Where the body goes on when resumed: 0 at its start, then the suspension point it waits at. */
    public int label;

    public CoroutineBase(int arity, CompletionCallback completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** The lambda called with scope: a fresh step for scope, run at once. */
    public Object invoke(Object scope, Object completion) {
        return ((AbstractNode) create((CompletionCallback) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The body of a lambda that makes one suspending call: at its start it makes call (label 1
     * first, as call may resume it) and passes a suspension on; it gives Unit once call ended.
     */
    protected final Object callOnce(Object result, Supplier<Object> call) {
        switch (this.label) {
            case 0:
                NullChecks.throwOnFailure(result);
                this.label = 1;
                return call.get() == CoroutineMarker.COROUTINE_SUSPENDED ? CoroutineMarker.COROUTINE_SUSPENDED : Unit.INSTANCE;
            case 1:
                NullChecks.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
