package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The node of a suspending pointer-input modifier: while attached it runs its gesture handler in
 * its own coroutine, with the node itself as the pointer scope; detaching cancels the handler.
 * key1 and key2 are the keys the handler was given with.
 */
public final class PointerInputNode extends AbstractSubscriber implements PointerScope {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;
    private Job handlerJob;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
        // A pointer-input node (kind 16).
        this.kinds = NodeKinds.maskOf(1) | NodeKinds.maskOf(16);
    }

    @Override
    public void onAttach() {
        if (this.handlerJob == null) {
            this.handlerJob = AtomicQueueSynchronizer.launch(coroutineScope(), null, null,
                    (scope, completion) -> this.handler.invoke(this, (CompletionCallback) completion), 3);
        }
    }

    @Override
    public void onDetach() {
        Job job = this.handlerJob;
        this.handlerJob = null;
        if (job != null) {
            job.cancel(null);
        }
    }

    /** A hit on this node ends the hit search of the siblings below it. */
    public boolean sharePointerInputWithSiblings() {
        return false;
    }

    /**
     * Runs the event loop block (a suspend lambda taking the scope and its completion) with this
     * node as its scope; the result is the block's, COROUTINE_SUSPENDED while it waits.
     */
    public final Object awaitLoop(Function2 block, CompletionCallback completion) {
        return block.invoke(this, completion);
    }
}
