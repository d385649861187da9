/*
 * Connects an input modifier node to an Android input session. startInput and stopInput both go
 * through startInputJob, which launches a coroutine job in the node's scope when the node is
 * attached. disposeInput cancels that job and empties the event queue. State, layout and
 * cursor-rect updates are forwarded to the current session, keeping its connections, cursor-anchor
 * data and the input method manager in step. Each of these does nothing while session is null.
 * Keyboard show and hide calls go to the keyboard controller looked up from the attached node.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

public final class TextInputSession2 implements TextInputServiceAdapter {
    /**
     * Created on first use by ensureEventQueue and reused afterwards; stays null while
     * bufferInputEvents is off.
     */
    public EventBuffer eventQueue;

    /**
     * Job running the current input session block; cleared by disposeInput.
     */
    public Job inputJob;

    /**
     * The modifier node that is currently attached to this object's handler. This may be
     * null if the modifier has not been attached yet or has been detached.
     */
    public TextInputModifierNode modifierNode;

    /**
     * Each method reads this into a local once, so a whole call works with one session.
     */
    public AndroidInputSession session;

    /**
     * Starts a new input job for receiveBlock; the job stays null while the node is not attached.
     */
    public final void startInputJob(final InputSessionBlock receiveBlock) {
        // With a null node, the method returns before assigning, so inputJob keeps its previous
        // value.
        final AbstractSubscriber localModifierNode = this.modifierNode;
        if (localModifierNode == null) {
            return;
        }

        // stopInput passes a null block, so while the node is attached a job is still launched,
        // just without a receive block.
        Job job = null;
        final InputStartBlock inputBlock = new InputStartBlock(
                receiveBlock, this, localModifierNode, null, 0
        );
        if (localModifierNode.attached) {
            final ContentProvider2 scope = localModifierNode.coroutineScope();
            final SuspendBlock block = new SuspendBlock(localModifierNode, inputBlock, null, 16);
            // Started undispatched so the block begins right away
            job = AtomicQueueSynchronizer.launch(scope, null, StartMode.UNDISPATCHED, block, 1);
        }

        this.inputJob = job;
    }

    @Override
    public final void disposeInput() {
        final Job job = this.inputJob;
        if (job != null) {
            // The job is cancelled first, and only then is the reference dropped.
            job.cancel(null);
        }

        this.inputJob = null;
        final EventBuffer flow = this.ensureEventQueue();
        if (flow != null) {
            final EventBuffer queue = (EventBuffer) flow;
            // Drop everything still buffered in the queue
            synchronized (queue) {
                // The start index and the buffer-end index both move to head + bufferSize, past
                // every stored value, while the collector index stays. For example, head 4,
                // bufferSize 2 and queueSize 1 give 6, unchanged, 6, 7.
                queue.updateBuffer(
                        queue.getHead() + queue.bufferSize,
                        queue.minCollectorIndex,
                        queue.getHead() + queue.bufferSize,
                        queue.getHead() + queue.bufferSize + queue.queueSize
                );
            }
        }
    }

    /**
     * Returns the input connection event queue, creating it if necessary. Returns null if the queue
     * would not be used because the event buffering experiment is off.
     */
    public final EventBuffer ensureEventQueue() {
        final EventBuffer existing = this.eventQueue;
        if (existing != null) {
            return existing;
        } else if (!ExperimentFlags.bufferInputEvents) {
            return null;
        } else {
            final EventBuffer newQueue = new EventBuffer(1, 1, BufferOverflowMode.DROP_LATEST);
            this.eventQueue = newQueue;
            return newQueue;
        }
    }

    @Override
    public final void notifyStateChanged(final Timeline oldValue, final Timeline newValue) {
        final AndroidInputSession session = this.session;
        if (session != null) {
            // Compared against the session's previous state, so this must run before session.state
            // is replaced below. For example, the same selection with a new composition gives
            // true.
            final boolean selectionEqual = LongValue.areEqual(session.state.selection, newValue.selection);
            final boolean selectionChanged = !(selectionEqual
                    && ObjectEquality.areEqual(session.state.composition, newValue.composition));
            session.state = newValue;
            int i = 0;
            // Cleared weak references are skipped; every live connection gets the new state here,
            // active or not.
            for (int size = session.connections.size(); i < size; ++i) {
                final RecordingConnection connection =
                        (RecordingConnection) ((WeakReference) session.connections.get(i)).get();
                if (connection != null) {
                    connection.state = newValue;
                }
            }

            final CursorAnchorUpdater updater = session.cursorAnchorUpdater;
            // Drops the layout data that updateState stores, under the same lock updateState uses.
            synchronized (updater.lock) {
                updater.textLayout = null;
                updater.offsetMapping = null;
                updater.layoutResult = null;
                updater.clipRect = null;
                updater.handleRect = null;
            }

            // When the values are equal, only selection or composition changes against the
            // session's earlier state are reported, and only through updateSelection.
            if (ObjectEquality.areEqual(oldValue, newValue)) {
                if (selectionChanged) {
                    final FormatHolder im = session.inputMethods;
                    final int selectionStart = LongValue.start(newValue.selection);
                    final int selectionEnd = LongValue.end(newValue.selection);
                    final LongValue composition = session.state.composition;
                    // A missing composition is reported as -1 for both its start and its end.
                    final int compositionStart = composition != null ? LongValue.start(composition.packed) : -1;
                    final LongValue currentComposition = session.state.composition;
                    final int compositionEnd = currentComposition != null ? LongValue.end(currentComposition.packed) : -1;

                    im.getInputMethodManager()
                            .updateSelection((View) im.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                }
            } else {
                // Parsed as: old value exists and (text differs, or selection is the same but
                // composition differs). A null oldValue never restarts input and falls through to
                // the per-connection updates.
                if (oldValue != null && (!ObjectEquality.areEqual(oldValue.annotatedText.text, newValue.annotatedText.text)
                        || LongValue.areEqual(oldValue.selection, newValue.selection)
                        && !ObjectEquality.areEqual(oldValue.composition, newValue.composition))) {
                    final FormatHolder im = session.inputMethods;
                    im.getInputMethodManager().restartInput((View) im.view);
                    // Returns right after restartInput, so connections get no selection or
                    // extracted-text update in this call.
                    return;
                }

                i = 0;

                for (int size = session.connections.size(); i < size; ++i) {
                    final RecordingConnection connection =
                            (RecordingConnection) ((WeakReference) session.connections.get(i)).get();
                    if (connection != null) {
                        final Timeline state = session.state;
                        final FormatHolder im = session.inputMethods;
                        // Inactive connections got the new state above but receive no IME updates
                        // here.
                        if (connection.active) {
                            connection.state = state;
                            // Extracted text is sent only to connections that monitor it, using
                            // that connection's extractedTextToken.
                            if (connection.monitorExtractedText) {
                                final int token = connection.extractedTextToken;
                                final ExtractedText extractedText = ExtractedTexts.of(state);
                                im.getInputMethodManager()
                                        .updateExtractedText((View) im.view, token, extractedText);
                            }

                            final LongValue composition = state.composition;
                            final long selection = state.selection;
                            final int compositionStart = composition != null ? LongValue.start(composition.packed) : -1;
                            final LongValue currentComposition = state.composition;
                            final int compositionEnd = currentComposition != null ? LongValue.end(currentComposition.packed) : -1;
                            final int selectionStart = LongValue.start(selection);
                            final int selectionEnd = LongValue.end(selection);
                            im.getInputMethodManager()
                                    .updateSelection((View) im.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void startInput(final Timeline value, final ImeOptions outState, final CommandDispatcher onImeOptionsChanged, final ActionDispatcher onImeActionPerformed) {
        this.startInputJob(new InputSessionBlock(value, this, outState, onImeOptionsChanged, onImeActionPerformed, 0));
    }

    @Override
    public final void stopInput() {
        this.startInputJob(null);
    }

    @Override
    public final void updateState(
            final Timeline value,
            final OffsetMapping inputTransformation,
            final PendingState layoutResult,
            final TextInputConfig textFieldRect,
            final TextBounds isStylusHandwritingEnabled,
            final TextBounds handleRect
    ) {
        final AndroidInputSession session = this.session;
        if (session != null) {
            final CursorAnchorUpdater updater = session.cursorAnchorUpdater;
            // Values are written under the lock that notifyStateChanged also takes when it clears
            // them.
            synchronized (updater.lock) {
                updater.textLayout = value;
                updater.offsetMapping = inputTransformation;
                updater.layoutResult = layoutResult;
                updater.clipRect = isStylusHandwritingEnabled;
                updater.handleRect = handleRect;
                // Cursor anchor info is rebuilt only when the updater is dirty or monitoring;
                // otherwise the new values are only stored.
                if (updater.dirty || updater.monitoring) {
                    updater.updateCursorAnchorInfo2();
                }
            }
        }
    }

    @Override
    public final void requestCursorRect(TextBounds rect) {
        final AndroidInputSession session = this.session;
        if (session != null) {
            session.focusedRect = new Rect(
                    AmbientSettingsSource.roundToInt(rect.left),
                    AmbientSettingsSource.roundToInt(rect.top),
                    AmbientSettingsSource.roundToInt(rect.right),
                    AmbientSettingsSource.roundToInt(rect.bottom));
            // The view is asked to bring the rect on screen only when the session has no
            // connections. The rect is stored either way, and a separate copy is passed to the
            // view.
            if (session.connections.isEmpty()) {
                final Rect focusedRect = session.focusedRect;
                if (focusedRect != null) {
                    session.view.requestRectangleOnScreen(new Rect(focusedRect));
                }
            }
        }
    }

    @Override
    public final void onShowKeyboard() {
        final TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            // The controller is looked up from the node on each call; nothing happens when there
            // is no node or no controller.
            final KeyboardController controller =
                    (KeyboardController) ThemeUtils.currentValueOf(node, LocalKeys.keyboardController);
            if (controller != null) {
                ((DefaultKeyboardController) controller).resumeSelection();
            }
        }
    }

    @Override
    public final void onHideKeyboard() {
        final TextInputModifierNode node = this.modifierNode;
        if (node != null) {
            final KeyboardController controller =
                    (KeyboardController) ThemeUtils.currentValueOf(node, LocalKeys.keyboardController);
            if (controller != null) {
                ((DefaultKeyboardController) controller).stopSelection();
            }
        }
    }

    /**
     * Only the attached node may detach. For any other node, Preconditions.throwIllegalState is
     * called with both nodes in the message before modifierNode is cleared.
     */
    public final void detachModifier(final TextInputModifierNode node) {
        if (modifierNode != node) {
            Preconditions.throwIllegalState("Expected textInputModifierNode to be " + node + " but was " + modifierNode);
        }
        modifierNode = null;
    }
}
