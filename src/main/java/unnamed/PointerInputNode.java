package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The node of a suspending pointer-input modifier: while attached it runs its gesture handler in
 * its own coroutine, with the node itself as the pointer scope; detaching cancels the handler.
 * key1 and key2 are the keys the handler was given with.
 */
public final class PointerInputNode extends AbstractSubscriber implements PointerScope, ProbeCallback {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;
    private Job handlerJob;
    /** The last pointer event delivered to this node. */
    public PointerEventState currentEvent;
    // The handler's continuation waiting for the next event of awaitedPass, if any.
    private CompletionCallback awaiting;
    private PointerPass awaitedPass;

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
        // A handler waiting for an event ends with the cancellation.
        CompletionCallback waiter = this.awaiting;
        this.awaiting = null;
        if (waiter != null) {
            waiter.resumeWith(new Failure(new java.util.concurrent.CancellationException("pointer input node detached")));
        }
    }

    /** Hands each pass of a pointer event to the handler waiting for that pass. */
    @Override
    public void onEvent(PointerEventState event, PointerPass pass, long bounds) {
        this.currentEvent = event;
        CompletionCallback waiter = this.awaiting;
        if (waiter != null && pass == this.awaitedPass) {
            this.awaiting = null;
            waiter.resumeWith(event);
        }
    }

    /**
     * The pointer input was cancelled: the handler sees each pressed pointer go up, consumed, in
     * every pass.
     */
    @Override
    public void finish() {
        PointerEventState last = this.currentEvent;
        if (last == null) {
            return;
        }
        java.util.ArrayList<PointerInputChange> changes = new java.util.ArrayList<>();
        for (Object item : last.pointers) {
            PointerInputChange change = (PointerInputChange) item;
            if (change.pressed) {
                changes.add(new PointerInputChange(change.pointerId, change.uptimeMillis, change.position, false, change.pressure, change.uptimeMillis, change.position, true, true, change.type, 0L));
            }
        }
        if (changes.isEmpty()) {
            return;
        }
        PointerEventState cancel = new PointerEventState(changes, null);
        onEvent(cancel, PointerPass.Initial, 0L);
        onEvent(cancel, PointerPass.Main, 0L);
        onEvent(cancel, PointerPass.Final, 0L);
    }

    /** Suspends until the next pointer event reaches pass; completion resumes with the PointerEventState. */
    public final Object awaitPointerEvent(PointerPass pass, CompletionCallback completion) {
        this.awaitedPass = pass;
        this.awaiting = completion;
        return CoroutineMarker.COROUTINE_SUSPENDED;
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
