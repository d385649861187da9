/*
 * Passes the resumed result through ResultChecks.throwOnFailure, then returns that same object
 * unchanged.
 */
package unnamed;

public final class PassThroughContinuation extends RestrictedContinuationImpl {
    @Override
    public final Object s(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public PassThroughContinuation(Continuation completion) {
        super(completion);
    }
}
