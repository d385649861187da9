/*
 * On resume, records the result, sets the label's top bit and calls FlowUtils.collect again with
 * this continuation.
 */
package unnamed;

public final class SuspendStateContinuation extends BaseContinuationImpl {
    public int label;
    public Object result;
    public ValueHolder p$0;

    public SuspendStateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collect(0L, null, this);
    }
}
