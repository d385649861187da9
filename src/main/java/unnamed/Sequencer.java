package unnamed;

/** A suspending call re-entered with its SuspendStateMachine when it resumes. */
public interface Sequencer {
    Object run(Object argument, SuspendStateMachine continuation);
}
