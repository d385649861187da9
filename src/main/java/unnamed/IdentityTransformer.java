package unnamed;

// Passes the result through after rethrowing a failure it may carry.
public final class IdentityTransformer extends AbstractScopedJob {
    public IdentityTransformer(CompletionCallback unnamed, CoroutineContext2 unnamed2) {
        super(unnamed, unnamed2);
    }

    /**
     * A failure is thrown before any return, so callers never receive a failure value.
     */
    @Override
    public final Object invokeSuspend(final Object state) {
        NullChecks.throwOnFailure(state);
        return state;
    }
}
