package unnamed;

/**
 * The loop ComposeViewUtils starts once per process: each signal received from channel (a
 * global snapshot write) advances the global snapshot, so the writes made so far count as applied.
 * A burst of writes sends one signal, as the channel keeps one.
 */
public final class ChannelLoop extends CoroutineBase implements Function2 {
    public final ChannelBuffer channel;

    public ChannelLoop(ChannelBuffer channel, CompletionCallback completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        return new ChannelLoop(this.channel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NullChecks.throwOnFailure(result);
        if (this.label == 1) {
            // Resumed with a signal that arrived while waiting.
            Snapshots.notifyObservers();
        }
        while (true) {
            this.label = 1;
            if (this.channel.receive(this) == CoroutineMarker.COROUTINE_SUSPENDED) {
                return CoroutineMarker.COROUTINE_SUSPENDED;
            }
            Snapshots.notifyObservers();
        }
    }
}
