/*
 * Method-reference function with two arguments. Variant 0 forwards a composer and an int to a
 * ScrollConsumer, and any other variant launches a nested fling coroutine on the connector's
 * scope.
 */
package unnamed;

public final class NestedScrollLambda extends MethodReference implements gg1 {
    public final int variant;

    public NestedScrollLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.variant) {
            case 0:
                ((ScrollConsumer) this.receiver).consume((BitWriter) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            default:
                // The first argument carries the fling velocity as raw long bits, which are passed
                // on unchanged to the coroutine.
                long velocity = ((PixelVelocity) first).bits;
                CompletionCallback continuation = (CompletionCallback) second;
                NestedScrollConnector connector = (NestedScrollConnector) this.receiver;
                // The scope is fetched fresh on each call from the connector's scope source
                // provider, so it may be null if nothing has supplied one yet.
                ContentProvider2 coroutineScope = (ContentProvider2) ((ValueProvider3) connector.scopeSource.provider).provide();
                // Without a scope, nothing is launched: a warning is logged and null is returned
                // instead of Unit.INSTANCE.
                if (coroutineScope != null) {
                    // The launch is fire-and-forget: Unit is returned without waiting for the
                    // fling to finish.
                    AtomicQueueSynchronizer.launch(coroutineScope, null, null, new NestedFlingCoroutine(connector, velocity, null, 1), 3);
                    return Unit.INSTANCE;
                }
                Logger3.warn("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                return null;
        }
    }
}
