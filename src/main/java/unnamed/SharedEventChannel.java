package unnamed;

/**
 * Event stream with a 16-slot buffer that drops the oldest event when it overflows.
 */
public final class SharedEventChannel {

    /**
     * No replay, 16 buffered slots. When full, the oldest event is dropped instead of suspending
     * the sender.
     */
    public final EventBuffer events = new EventBuffer(0, 16, BufferOverflowMode.DROP_OLDEST);

    public SharedEventChannel() {
        super();
    }

    public final Object emit(ListenerContract event, CompletionCallback continuation) {
        Object result = events.emit(event, continuation);
        // The suspension marker is passed through so the caller suspends. Any other result becomes
        // Unit.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmit(ListenerContract event) {
        // The result is ignored. On overflow, an older event is discarded rather than this one.
        events.tryEmit(event);
    }
}
