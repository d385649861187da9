/*
 * Resume frame for sequencer.run: invokeSuspend saves the result, sets the top bit of stateFlags
 * and calls run again with this frame. lastValue and current are not touched in this class.
 */
package unnamed;

public final class SuspendStateMachine extends AbstractScopedJob {
    public final Sequencer sequencer;
    public Object result;
    public Object lastValue;
    public Sequencer current;
    public int stateFlags;

    public SuspendStateMachine(
        Sequencer sequencer,
        CompletionCallback frame
    ) {
        super(frame);
        this.sequencer = sequencer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.sequencer.run(null, this);
    }
}
