package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The body of a launched coroutine, chosen by kind. Kind 8 runs a future's block and completes
 * its completer with the outcome (a cancellation cancels the future); kind 16 runs a text input
 * session block on the node's scope.
 */
public final class SuspendBlock extends CoroutineBase implements Function2 {
    public final Object target;
    public final Object block;
    public final int kind;
    public Object scope;

    public SuspendBlock(Object target, Object block, CompletionCallback completion, int kind) {
        super(2, completion);
        this.target = target;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        SuspendBlock step = new SuspendBlock(this.target, this.block, completion, this.kind);
        step.scope = value;
        return step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 8:
                return runFuture(result);
            case 16:
                // target is the text input modifier node; block never returns normally, it ends
                // when the session's job is cancelled.
                return callOnce(result, () -> ((Function2) this.block).invoke(this.scope, this));
            default:
                throw new IllegalStateException("SuspendBlock kind " + this.kind);
        }
    }

    // target is the future's block, block its completer.
    private Object runFuture(Object result) {
        FutureCompleter completer = (FutureCompleter) this.block;
        try {
            switch (this.label) {
                case 0: {
                    NullChecks.throwOnFailure(result);
                    this.label = 1;
                    Object value = ((TwoArgFunction) this.target).invoke(this.scope, this);
                    if (value == CoroutineMarker.COROUTINE_SUSPENDED) {
                        return value;
                    }
                    completer.set(value);
                    break;
                }
                case 1:
                    NullChecks.throwOnFailure(result);
                    completer.set(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            completer.setCancelled();
        } catch (Throwable t) {
            completer.setException(t);
        }
        return Unit.INSTANCE;
    }
}
