package unnamed;

/**
 * Sends one interaction event to an interaction source, run as a coroutine on a node's scope:
 * kind 0 a hover enter, kind 1 a hover exit.
 */
public final class EmitEventTask extends CoroutineBase implements Function2 {
    public final SharedEventChannel channel;
    public final ListenerContract event;
    public final int kind;
    public int label;

    public EmitEventTask(SharedEventChannel channel, ListenerContract event, CompletionCallback completion, int kind) {
        super(2, completion);
        this.channel = channel;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        return new EmitEventTask(this.channel, this.event, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmitEventTask) create((CompletionCallback) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
            case 1:
                switch (this.label) {
                    case 0: {
                        NullChecks.throwOnFailure(result);
                        this.label = 1;
                        // The channel suspends only while its buffer is full.
                        if (this.channel.emit(this.event, this) == CoroutineMarker.COROUTINE_SUSPENDED) {
                            return CoroutineMarker.COROUTINE_SUSPENDED;
                        }
                        return Unit.INSTANCE;
                    }
                    case 1:
                        NullChecks.throwOnFailure(result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            default:
                throw new IllegalStateException("EmitEventTask kind " + this.kind);
        }
    }
}
