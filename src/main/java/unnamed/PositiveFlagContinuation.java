/*
 * Runs a suspending two-argument function that reports whether an int is positive: invoke passes
 * the int through create into I$0 of a fresh continuation and returns the result of invokeSuspend.
 */
package unnamed;

public final class PositiveFlagContinuation extends CoroutineBase implements TwoArgFunction {
    public int I$0;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        return ((PositiveFlagContinuation) create((CompletionCallback) p2, intValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CompletionCallback create(CompletionCallback completion, Object value) {
        PositiveFlagContinuation continuation = new PositiveFlagContinuation(2, completion);
        continuation.I$0 = ((Number)value).intValue();
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        NullChecks.throwOnFailure($result);
        // True only above zero; 0 and negatives give false, returned boxed as a Boolean.
        return this.I$0 > 0;
    }

    public PositiveFlagContinuation(int arity, CompletionCallback completionCallback) {
        super(arity, completionCallback);
    }
}
