/*
 * Continuation frame for a suspending body: it stores the value it resumes with and calls the body
 * again, passing itself, so the body continues from suspendLabel.
 */
package unnamed;

public final class SuspendContinuation2 extends AbstractScopedJob {

    public final SuspendBody suspendOwner;
    public Object suspendResult;
    public int suspendLabel;
    public SuspendFrame suspendFrame;

    public SuspendContinuation2(
            SuspendBody lambda, CompletionCallback completion) {
        super(completion);
        this.suspendOwner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.suspendResult = suspendResult;
        // Setting the sign bit marks the label, so the re-entered body can tell a resumed call
        // from a fresh one.
        this.suspendLabel |= Integer.MIN_VALUE;
        return suspendOwner.invoke(null, this);
    }
}
