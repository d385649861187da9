package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * The cursor anchor info of the legacy text input session. Its layout inputs are written under
 * lock; update builds CursorAnchorInfo from them and sends it to the input method. The builder,
 * value array and Matrix are reused on every call, so calls must hold lock.
 */
public final class TextState {
    public final AndroidOwnerView owner;
    public final InputMethodAnchor anchor;
    public final Object lock;
    public Timeline value;
    public OffsetMapping editorState;
    public PendingState pendingState;
    // The transform from the text field to the root view; NONE leaves the matrix as it is.
    public TextInputConfig config;
    // innerBounds clips the cursor and characters; outerBounds is the editor's (decoration) bounds.
    public TextBounds innerBounds;
    public TextBounds outerBounds;
    public boolean monitoring;
    public boolean updateRequested;
    public boolean hasInsertionMarker;
    public boolean hasCharacterBounds;
    public boolean hasEditorBounds;
    public boolean hasLineBounds;
    public final CursorAnchorInfo.Builder builder;
    public final float[] matrixValues;
    public final Matrix matrix;

    public TextState(AndroidOwnerView owner, InputMethodAnchor anchor) {
        this.owner = owner;
        this.anchor = anchor;
        this.lock = new Object();
        this.config = InputConfigDefaults.NONE;
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils.createValues();
        this.matrix = new Matrix();
    }

    /**
     * Sends the cursor anchor info. Does nothing unless the input method is active for the view
     * and all layout inputs are set; updateRequested is cleared only after an update is sent.
     */
    public final void update() {
        InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) this.anchor.imeManager).getValue();
        View view = (View) this.anchor.view;
        if (!inputMethodManager.isActive(view) || this.value == null || this.editorState == null
                || this.pendingState == null || this.innerBounds == null || this.outerBounds == null) {
            return;
        }
        // Text field to root first, then root to screen.
        float[] values = this.matrixValues;
        MatrixUtils.reset(values);
        this.config.transform(values);
        this.owner.localToScreen(values);
        ListUtils.setMatrixValues(this.matrix, values);

        Timeline value = this.value;
        OffsetMapping offsetMapping = this.editorState;
        PendingState layout = this.pendingState;
        LineTable lines = layout.lines;
        TextBounds clip = this.innerBounds;
        long selection = value.selection;
        int selectionStart = LongValue.start(selection);
        CursorAnchorInfo.Builder builder = this.builder;
        // The reused builder still holds the previous call's data.
        builder.reset();
        builder.setMatrix(this.matrix);
        builder.setSelectionRange(selectionStart, LongValue.end(selection));
        if (this.hasInsertionMarker && selectionStart >= 0) {
            int offset = offsetMapping.mapOffset(selectionStart);
            TextBounds cursor = layout.cursorBoundsAt(offset);
            // x is clamped to 0 through the width held in the high 32 bits of size.
            float x = MathUtils.clamp(cursor.left, 0.0f, (int) (layout.size >> 32));
            boolean topVisible = ActivityUtils.isWithin(clip, x, cursor.top);
            boolean bottomVisible = ActivityUtils.isWithin(clip, x, cursor.bottom);
            // 1: visible, 2: not fully visible, 4: right-to-left.
            int flags = topVisible || bottomVisible ? 1 : 0;
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            if (layout.bidiRunDirection(offset) == TextDirection.Rtl) {
                flags |= 4;
            }
            builder.setInsertionMarkerLocation(x, cursor.top, cursor.bottom, cursor.bottom, flags);
        }
        if (this.hasCharacterBounds) {
            LongValue composition = value.composition;
            // No composition gives -1 for both ends, which the range check skips.
            int start = composition != null ? LongValue.start(composition.packed) : -1;
            int end = composition != null ? LongValue.end(composition.packed) : -1;
            if (start >= 0 && start < end) {
                builder.setComposingText(start, value.annotatedText.text.subSequence(start, end));
                int mappedStart = offsetMapping.mapOffset(start);
                int mappedEnd = offsetMapping.mapOffset(end);
                // Four floats per mapped offset: left, top, right, bottom.
                float[] bounds = new float[(mappedEnd - mappedStart) * 4];
                lines.fillBounds(LongValue.pack(mappedStart, mappedEnd), bounds);
                for (int index = start; index < end; index++) {
                    int mapped = offsetMapping.mapOffset(index);
                    int at = (mapped - mappedStart) * 4;
                    float left = bounds[at];
                    float top = bounds[at + 1];
                    float right = bounds[at + 2];
                    float bottom = bounds[at + 3];
                    int flags = clip.left < right && left < clip.right && clip.top < bottom && top < clip.bottom ? 1 : 0;
                    if (!ActivityUtils.isWithin(clip, left, top) || !ActivityUtils.isWithin(clip, right, bottom)) {
                        flags |= 2;
                    }
                    if (layout.bidiRunDirection(mapped) == TextDirection.Rtl) {
                        flags |= 4;
                    }
                    builder.addCharacterBounds(index, left, top, right, bottom, flags);
                }
            }
        }
        // Editor bounds exist from API 33, visible line bounds from API 34.
        if (Build.VERSION.SDK_INT >= 33 && this.hasEditorBounds) {
            AnchorApi33.addHandleBounds(builder, this.outerBounds);
        }
        if (Build.VERSION.SDK_INT >= 34 && this.hasLineBounds && !clip.isEmpty()) {
            int last = Math.max(lines.lineCount - 1, 0);
            int firstLine = MathUtils.clampInt(lines.lineForVertical(clip.top), 0, last);
            int lastLine = MathUtils.clampInt(lines.lineForVertical(clip.bottom), 0, last);
            for (int line = firstLine; line <= lastLine; line++) {
                AnchorBoundsHelper.addVisibleLineBounds(builder, layout.leftAt(line), lines.lineTop(line), layout.rightAt(line), lines.lineBottom(line));
            }
        }
        inputMethodManager.updateCursorAnchorInfo(view, builder.build());
        this.updateRequested = false;
    }
}
