/*
 * Continuation that stores the resumed input, sets the top bit of labelBits and calls host.execute
 * again with itself.
 */
package unnamed;

public final class ExResumeContinuation extends AbstractScopedJob {
    public CancellableDeferred state;
    public Object input;
    public int labelBits;
    public final ResumeHost host;

    public ExResumeContinuation(ResumeHost host, AbstractScopedJob parent) {
        super(parent);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Integer.MIN_VALUE sets only bit 31, leaving the lower bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return host.execute(null, this);
    }
}
