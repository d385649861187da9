package unnamed;

import java.util.List;

/**
 * The text drag gesture of a pointer-input handler, as a suspend block run in its own scope: it
 * follows one press at a time and tells observer of it. A press gives onDown, and onShowPress once
 * held for the short delay without moving; moving past the touch slop starts the selection at the
 * press position (DEFAULT adjustment), and each move after that extends it by the pointer's
 * position change, consuming the change. The pointer going up gives onUp; the press consumed by
 * another handler, lost, or the handler cancelled gives onCancel. Sizes and delays are the layout
 * node's gesture sizing. Runs until the handler is cancelled.
 */
public final class StartedCollector implements Function2, CompletionCallback {
    public final PointerScope scope;
    public final CancelableCallback observer;
    public final CompletionCallback completion;
    private PointerInputNode node;
    private ItemSizing sizing;
    // The pointer of the press followed, or -1 between presses.
    private long pointerId = -1L;
    private long downPosition;
    private long downTime;
    private boolean pressShown;
    private boolean dragging;

    public StartedCollector(PointerScope scope, CancelableCallback observer, CompletionCallback completion) {
        this.scope = scope;
        this.observer = observer;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Each run follows the presses with its own instance.
        StartedCollector run = new StartedCollector(this.scope, this.observer, (CompletionCallback) completion);
        run.node = (PointerInputNode) this.scope;
        run.sizing = ProtocolUtils.requireLayoutNode(run.node).sizing;
        return run.node.awaitPointerEvent(PointerPass.Main, run);
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        if (result instanceof Failure) {
            if (this.pointerId != -1L) {
                this.pointerId = -1L;
                this.observer.onCancel();
            }
            this.completion.resumeWith(result);
            return;
        }
        try {
            onPointerEvent((PointerEventState) result);
        } catch (Throwable e) {
            this.completion.resumeWith(new Failure(e));
            return;
        }
        this.node.awaitPointerEvent(PointerPass.Main, this);
    }

    private void onPointerEvent(PointerEventState event) {
        List pointers = event.pointers;
        if (this.pointerId == -1L) {
            for (int i = 0; i < pointers.size(); i++) {
                PointerInputChange change = (PointerInputChange) pointers.get(i);
                if (PointerChanges.changedToDown(change)) {
                    this.pointerId = change.pointerId;
                    this.downPosition = change.position;
                    this.downTime = change.uptimeMillis;
                    this.pressShown = false;
                    this.dragging = false;
                    this.observer.onDown();
                    return;
                }
            }
            return;
        }
        PointerInputChange change = null;
        for (int i = 0; i < pointers.size(); i++) {
            PointerInputChange candidate = (PointerInputChange) pointers.get(i);
            if (candidate.pointerId == this.pointerId) {
                change = candidate;
            }
        }
        if (change == null || change.isConsumed()) {
            this.pointerId = -1L;
            this.observer.onCancel();
            return;
        }
        if (!change.pressed) {
            this.pointerId = -1L;
            this.observer.onUp();
            return;
        }
        if (this.dragging) {
            this.observer.extendSelection(PointerChanges.positionChange(change, false));
            change.consume();
            return;
        }
        long moved = OffsetMath.minus(change.position, this.downPosition);
        float dx = Float.intBitsToFloat((int) (moved >> 32));
        float dy = Float.intBitsToFloat((int) moved);
        if ((float) Math.sqrt(dx * dx + dy * dy) > this.sizing.getScale2()) {
            this.dragging = true;
            this.observer.startSelectionAt(this.downPosition, SelectionAdjustment.DEFAULT);
            this.observer.extendSelection(moved);
            change.consume();
            return;
        }
        if (!this.pressShown && change.uptimeMillis - this.downTime >= this.sizing.getShortDelay()) {
            this.pressShown = true;
            this.observer.onShowPress();
        }
    }
}
