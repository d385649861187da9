/*
 * Continuation that stores the value it is resumed with and calls frame.resolve with itself, so
 * resolve can read result and label.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuationImpl {
    public final TextStyleSource frame;
    public TextStyleSource owner2;
    public Object result;
    public int label;

    public SuspendContinuation(final TextStyleSource source, final BaseContinuationImpl completion) {
        this.frame = source;
        super(completion);
    }

    @Override
    public final Object s(final Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.frame.resolve(this);
    }
}
