package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * A text field's selection manager: the field's value, its selection drags and handles, and the
 * clipboard and autofill actions of its context menu. Offsets of the value are original ones;
 * offsetMap turns them into those of the laid-out (shown) text. New values go to onValueChange.
 */
public final class TextStyleSource implements KeyInputHandler.Clipboard {
    public IndexMapper offsetMap;
    public ActionDispatcher onValueChange;
    public PlayerStateHolder state;
    public ClipboardManager clipboard;
    public HapticTrigger haptics;
    // The field's view: it takes the focus and is what autofill is asked for.
    public View view;
    public final MutableState current = StateFactory.create(new Timeline(new TextHolder(""), LongValue.ZERO, null));
    public final MutableState enabled = StateFactory.create(true);
    public final MutableState editable = StateFactory.create(true);
    public final MutableState canPaste = StateFactory.create(false);
    public final MutableState handle = StateFactory.create(null);
    public final MutableState currentDragPosition = StateFactory.create(null);
    public final MutableState toolbarVisible = StateFactory.create(false);
    public final DragState dragObserver = new DragState();
    public final SelectionDragHandler dragHandler;
    public long dragStart;
    public long dragDistance;
    // The last raw offset a drag reached, -1 before the first.
    public int lastOffset = -1;
    public LongValue initialSelection;
    public LongValue pendingSelection;

    public TextStyleSource() {
        this.dragHandler = new SelectionDragHandler(this);
    }

    /** The field's value: its text and selection. */
    public final Timeline getSelection() {
        return (Timeline) this.current.getValue();
    }

    public final boolean isEnabled() {
        return (Boolean) this.enabled.getValue();
    }

    public final boolean isEditable() {
        return (Boolean) this.editable.getValue();
    }

    /** A value of text with selection and no composition. */
    public static Timeline withSelection(TextHolder text, long selection) {
        return new Timeline(text, selection, null);
    }

    public final PointerOffset dragPosition() {
        return (PointerOffset) this.currentDragPosition.getValue();
    }

    public final void setDragPosition(PointerOffset position) {
        this.currentDragPosition.setValue(position);
    }

    public final void setHandle(DragHandle dragged) {
        this.handle.setValue(dragged);
    }

    public final void setToolbarVisible(boolean visible) {
        this.toolbarVisible.setValue(visible);
    }

    public final void setHandleState(PhaseState phase) {
        if (this.state != null) {
            this.state.phase.setValue(phase);
        }
    }

    /** Enters selection mode: the field takes the focus and shows its selection handles. */
    public final void setHandlesVisible(boolean showToolbar) {
        focus();
        setToolbarVisible(showToolbar);
        setHandleState(PhaseState.Selection);
    }

    public final void focus() {
        if (this.view != null && !this.view.hasFocus()) {
            this.view.requestFocus();
        }
    }

    // Hands a new value on; the field sets it back as its value.
    private void change(Timeline value) {
        this.current.setValue(value);
        if (this.onValueChange != null) {
            this.onValueChange.dispatch(value);
        }
    }

    /** Sets selection back as the value's selection; null keeps the current one. */
    public final void applySelection(LongValue selection) {
        Timeline value = getSelection();
        if (selection != null && selection.packed != value.selection) {
            change(withSelection(value.annotatedText, selection.packed));
        }
    }

    /**
     * The selection after a press or drag at position (packed floats, x high, y low) in the
     * laid-out text. A press that starts a selection puts the caret under it; a drag moves the
     * dragged end (the start with isStartHandle) to the offset under it. ALTERNATE snaps to whole
     * words: the press selects the word under it, a drag takes the moved end to its word's edge.
     * The new selection is handed on and returned; without a layout it is empty.
     */
    public final long updateSelection(Timeline value, long position, boolean isStartOfSelection, boolean isStartHandle,
            SelectionAdjustment adjustment, boolean isTouchBasedSelection) {
        Anchor anchor = this.state != null ? this.state.getAnchor() : null;
        if (anchor == null) {
            return LongValue.ZERO;
        }
        int shownStart = this.offsetMap.map(LongValue.start(value.selection));
        int shownEnd = this.offsetMap.map(LongValue.end(value.selection));
        int offset = anchor.offsetAt(position, false);
        boolean words = adjustment == SelectionAdjustment.ALTERNATE;
        long word = anchor.layout.wordBoundary(offset);
        long shown;
        if (isStartOfSelection) {
            shown = words ? word : LongValue.pack(offset, offset);
        } else if (isStartHandle) {
            shown = LongValue.pack(!words ? offset : offset <= shownEnd ? LongValue.start(word) : LongValue.end(word), shownEnd);
        } else {
            shown = LongValue.pack(shownStart, !words ? offset : offset >= shownStart ? LongValue.end(word) : LongValue.start(word));
        }
        // A drag within one offset changes nothing.
        if (!isStartOfSelection && offset == this.lastOffset) {
            return value.selection;
        }
        this.lastOffset = offset;
        long selection = LongValue.pack(toOriginal(LongValue.start(shown)), toOriginal(LongValue.end(shown)));
        if (selection == value.selection) {
            return value.selection;
        }
        boolean bothCollapsed = LongValue.isCollapsed(selection) && LongValue.isCollapsed(value.selection);
        if (isTouchBasedSelection && value.annotatedText.text.length() != 0 && !bothCollapsed && this.haptics != null) {
            this.haptics.perform();
        }
        change(withSelection(value.annotatedText, selection));
        if (!isTouchBasedSelection) {
            setToolbarVisible(!LongValue.isCollapsed(selection));
        }
        boolean collapsed = LongValue.isCollapsed(selection);
        this.state.resizing.setValue(!collapsed);
        this.state.pinned.setValue(!collapsed);
        this.state.enabledFlag.setValue(collapsed);
        return selection;
    }

    // The original offset shown at shownOffset: the first original offset that maps to it or past it.
    private int toOriginal(int shownOffset) {
        int length = getSelection().annotatedText.text.length();
        for (int offset = 0; offset <= length; offset++) {
            if (this.offsetMap.map(offset) >= shownOffset) {
                return offset;
            }
        }
        return length;
    }

    /**
     * Where the start (or end) handle stands in the field: x at the caret of its offset, y at the
     * bottom of its line, packed floats (x high, y low); 0 without a layout.
     */
    public final long handlePosition(boolean isStartHandle) {
        Anchor anchor = this.state != null ? this.state.getAnchor() : null;
        if (anchor == null) {
            return 0L;
        }
        long selection = getSelection().selection;
        int offset = this.offsetMap.map(isStartHandle ? LongValue.start(selection) : LongValue.end(selection));
        PendingState layout = anchor.layout;
        float x = layout.cursorBoundsAt(offset).left;
        float y = layout.lines.lineBottom(layout.lines.lineForOffset(offset));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The field leaves: its toolbar goes. */
    public final void flush() {
        setToolbarVisible(false);
    }

    /**
     * Reads whether the clipboard holds something to paste into canPaste. The read does not
     * suspend, so the continuation is never kept.
     */
    public final Object resolve(SuspendContinuation continuation) {
        this.canPaste.setValue(this.clipboard != null && this.clipboard.hasPrimaryClip());
        return Unit.INSTANCE;
    }

    private String selectedText(Timeline value) {
        return value.annotatedText.text.substring(LongValue.min(value.selection), LongValue.max(value.selection));
    }

    /** Copies the selection; with cancelSelection the caret then stands at its end. */
    @Override
    public final void copy(boolean cancelSelection) {
        Timeline value = getSelection();
        if (LongValue.isCollapsed(value.selection)) {
            return;
        }
        if (this.clipboard != null) {
            this.clipboard.setPrimaryClip(ClipData.newPlainText(null, selectedText(value)));
        }
        if (!cancelSelection) {
            return;
        }
        int end = LongValue.max(value.selection);
        change(withSelection(value.annotatedText, LongValue.pack(end, end)));
        setHandleState(PhaseState.None);
    }

    /** Replaces the selection by the clipboard's text; the caret follows the pasted text. */
    @Override
    public final void paste() {
        if (this.clipboard == null || !this.clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = this.clipboard.getPrimaryClip();
        CharSequence pasted = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        if (pasted == null) {
            return;
        }
        Timeline value = getSelection();
        String text = value.annotatedText.text;
        int start = LongValue.min(value.selection);
        int caret = start + pasted.length();
        change(withSelection(new TextHolder(text.substring(0, start) + pasted + text.substring(LongValue.max(value.selection))),
                LongValue.pack(caret, caret)));
        setHandleState(PhaseState.None);
    }

    /** Copies the selection and removes it from the text. */
    @Override
    public final void cut() {
        Timeline value = getSelection();
        if (LongValue.isCollapsed(value.selection)) {
            return;
        }
        if (this.clipboard != null) {
            this.clipboard.setPrimaryClip(ClipData.newPlainText(null, selectedText(value)));
        }
        String text = value.annotatedText.text;
        int start = LongValue.min(value.selection);
        change(withSelection(new TextHolder(text.substring(0, start) + text.substring(LongValue.max(value.selection))),
                LongValue.pack(start, start)));
        setHandleState(PhaseState.None);
    }

    public final void selectAll() {
        Timeline value = getSelection();
        change(withSelection(value.annotatedText, LongValue.pack(0, value.annotatedText.text.length())));
        setHandlesVisible(true);
    }

    /** Asks the platform to offer autofill for the field. */
    public final void autofill() {
        if (Build.VERSION.SDK_INT >= 26 && this.view != null) {
            AutofillManager autofill = this.view.getContext().getSystemService(AutofillManager.class);
            if (autofill != null) {
                autofill.requestAutofill(this.view);
            }
        }
    }
}
