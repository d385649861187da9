/*
 * Continuation that records a resumed result and re-enters StoreEntry.process with itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends AbstractScopedJob {
    public int label;
    public Object result;
    public final StoreEntry entry;

    public ContinuationWrapper2(StoreEntry storeEntry, AbstractScopedJob continuation) {
        super(continuation);
        this.entry = storeEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of the suspended process call.
        this.label |= Integer.MIN_VALUE;
        return this.entry.process(this);
    }
}
