package unnamed;

/**
 * A suspending call: block runs with argument and the caller's continuation. invokeSuspending
 * starts it; when the block suspends it returns the suspended marker, and once resumed it returns
 * the value the block finished with (a failure is thrown).
 */
public final class SuspendingCaller {
    public final Function2 block;
    public final Object argument;

    public SuspendingCaller(Function2 block, Object argument) {
        this.block = block;
        this.argument = argument;
    }

    public static Object invokeSuspending(SuspendingCaller caller, AbstractScopedJob completion) {
        SuspendCallContinuation continuation;
        // A continuation with the sign bit set is this call being resumed.
        if (completion instanceof SuspendCallContinuation
                && (((SuspendCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendCallContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendCallContinuation(caller, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                continuation.label = 1;
                return caller.block.invoke(caller.argument, continuation);
            case 1:
                ResultChecks.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
