/*
 * Wraps one Function1 callback so it can be placed in a chain and turned into ForwardingSubscriber
 * nodes. createNode builds a new node that carries the callback, and updateNode puts the current
 * callback into a node that already exists, so a reused node always forwards to the latest one.
 * Equality and hashing depend only on the callback.
 */
package unnamed;

final class CallbackNodeFactory extends Factory implements Condition
{
    public final Function1 callback;
    
    public CallbackNodeFactory(final Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final AbstractSubscriber createNode() {
        final ForwardingSubscriber abstractNode = new ForwardingSubscriber();
        abstractNode.delegate = this.callback;
        return abstractNode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two factories are equal only when they hold the very same callback instance; a different
        // callback that is merely equal to it does not match.
        return this == o || (o instanceof CallbackNodeFactory && this.callback == ((CallbackNodeFactory)o).callback);
    }
    
    @Override
    public final void updateNode(final AbstractSubscriber abstractSubscriber) {
        ((ForwardingSubscriber)abstractSubscriber).delegate = this.callback;
    }
    
    @Override
    public final int hashCode() {
        // Consistent with equals, since the same instance always has the same hash; a null
        // callback makes this throw NullPointerException.
        return this.callback.hashCode();
    }

    // As a modifier element it stands alone in the chain.
    @Override
    public final boolean accepts(final ItemOwner predicate) {
        // Only a Boolean.TRUE result counts, so a null or non-Boolean answer from the predicate
        // gives false.
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    @Override
    public final Object evaluate(final Function2 operation, final Object initial) {
        // A fold over a single element: operation is applied once, to the running value and this
        // factory.
        return operation.invoke(initial, this);
    }
}
