/*
 * Runs one step of a suspending two-argument function. invoke builds a fresh continuation through
 * create, which carries the session id and stores the event in L$0. It then runs invokeSuspend,
 * which asks the event's session to sync its own token for that id, with 1 as the third argument.
 */
package unnamed;

public final class DeviceSyncContinuation extends CoroutineBase implements TwoArgFunction {
    public Object L$0;
    /**
     * Copied into each continuation that create makes, so every run syncs for the same id.
     */
    public final long $sessionId;

    @Override
    public final Object invoke(Object p1, Object p2) {
        DeviceSyncEvent event = (DeviceSyncEvent)p1;
        DeviceSyncContinuation ctx = (DeviceSyncContinuation) create((CompletionCallback)p2, event);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is discarded, so this always completes with Unit.
        ctx.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final CompletionCallback create(CompletionCallback $completion, Object param) {
        DeviceSyncContinuation continuation = new DeviceSyncContinuation(this.$sessionId, $completion);
        continuation.L$0 = param;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        NullChecks.throwOnFailure($result);
        DeviceSyncSession session = ((DeviceSyncEvent)L$0).session;
        session.requestSync(session.tokenId, $sessionId, 1);
        return Unit.INSTANCE;
    }

    public DeviceSyncContinuation(long sessionId, CompletionCallback completionCallback) {
        super(2, completionCallback);
        this.$sessionId = sessionId;
    }
}
