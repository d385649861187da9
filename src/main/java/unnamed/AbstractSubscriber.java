package unnamed;

/**
 * A node of the modifier chain. kinds holds the node kinds this node is (one bit per kind) and
 * aggregateKinds those of this node and every node after it; child is the next node towards the
 * layout. node is the node itself, so delegating nodes can refer to the node they act for.
 */
public abstract class AbstractSubscriber {
    public AbstractSubscriber node = this;
    public int kinds;
    public int aggregateKinds;
    public AbstractSubscriber child;
    public boolean attached;
    /** The coordinator this node belongs to; null until the node is in a layout node's chain. */
    public TextLayoutResultValue coordinator;
    private ContentProvider2 scope;

    /** Called when the node joins a layout; nodes override it to start their work. */
    public void onAttach() {
    }

    /** Called when the node leaves its layout; nodes override it to release what onAttach took. */
    public void onDetach() {
    }

    /** The scope the node's coroutines run in: its owner's coroutine context, made on first use. */
    public final ContentProvider2 coroutineScope() {
        ContentProvider2 scope = this.scope;
        if (scope == null) {
            scope = AppUtilsKt.wrapInCoroutineScope(ProtocolUtils.requireNodeOwner(this).getCoroutineContext());
            this.scope = scope;
        }
        return scope;
    }
}
