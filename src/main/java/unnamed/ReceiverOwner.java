package unnamed;

/** A suspending call re-entered with its SuspendStateContinuation2 when it resumes. */
public interface ReceiverOwner {
    Object awaitState(SuspendStateContinuation2 continuation);
}
