package unnamed;

/**
 * Sends one interaction event to an interaction source, run as a coroutine on a node's scope:
 * kind 0 a hover enter, kind 1 a hover exit.
 */
public final class EmitEventTask extends CoroutineBase implements Function2 {
    public final SharedEventChannel channel;
    public final ListenerContract event;
    public final int kind;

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
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
            case 1:
                // The channel suspends only while its buffer is full.
                return callOnce(result, () -> this.channel.emit(this.event, this));
            default:
                throw new IllegalStateException("EmitEventTask kind " + this.kind);
        }
    }
}
