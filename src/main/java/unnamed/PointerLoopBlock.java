package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * A gesture block of a pointer-input handler (a suspend lambda taking the pointer scope and its
 * completion). Kind 0, the context-menu gesture: waits for a press of the secondary button, in
 * which every pointer went down, consumes its changes and hands function the first pointer's
 * position (a SeekEvent holding the packed offset).
 */
public final class PointerLoopBlock implements Function2, CompletionCallback {
    public final int kind;
    public final CompletionCallback completion;
    public final Function1 function;
    private PointerInputNode node;

    public PointerLoopBlock(int kind, CompletionCallback completion, Function1 function) {
        this.kind = kind;
        this.completion = completion;
        this.function = function;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        // Each run of the block waits with its own instance.
        PointerLoopBlock run = new PointerLoopBlock(this.kind, (CompletionCallback) completion, this.function);
        run.node = (PointerInputNode) scope;
        return run.node.awaitPointerEvent(PointerPass.Main, run);
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        if (result instanceof Failure) {
            this.completion.resumeWith(result);
            return;
        }
        PointerEventState event = (PointerEventState) result;
        List pointers = event.pointers;
        boolean allDown = !pointers.isEmpty();
        for (int i = 0; i < pointers.size(); i++) {
            if (!PointerChanges.changedToDown((PointerInputChange) pointers.get(i))) {
                allDown = false;
            }
        }
        if (!allDown || (event.buttonState & MotionEvent.BUTTON_SECONDARY) == 0) {
            this.node.awaitPointerEvent(PointerPass.Main, this);
            return;
        }
        for (int i = 0; i < pointers.size(); i++) {
            ((PointerInputChange) pointers.get(i)).consume();
        }
        try {
            this.function.invoke(new SeekEvent(((PointerInputChange) pointers.get(0)).position));
        } catch (Throwable e) {
            this.completion.resumeWith(new Failure(e));
            return;
        }
        this.completion.resumeWith(Unit.INSTANCE);
    }
}
