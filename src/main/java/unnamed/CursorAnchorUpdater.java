/*
 * Builds an Android CursorAnchorInfo from the current text snapshot, layout and clip rectangles,
 * then sends it to the input method manager. The caller sets the selection snapshot in textLayout,
 * the layout in layoutResult, plus offsetMapping, clipRect, handleRect and the four has* flags.
 * updateCursorAnchorInfo2 then reuses one builder, one matrix and one value array to add the
 * selection, an optional insertion marker, composing-character boxes, handle bounds and visible
 * line boxes. A send happens only while the view is active for input and all five inputs are set.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    public TextBounds clipRect;
    public boolean monitoring;
    /**
     * Cleared after each successful send; left as it was when the update is skipped.
     */
    public boolean dirty;
    public final TextFieldEditor editor;
    public TextBounds handleRect;
    public boolean hasComposition;
    public boolean hasInsertionMarker;
    public boolean hasCharacterBounds;
    public boolean hasVisibleBounds;
    public Timeline textLayout;
    public PendingState layoutResult;
    public OffsetMapping offsetMapping;
    public final Object lock;
    /**
     * Scratch values for the transform, rebuilt on every update before being copied into
     * transformMatrix.
     */
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    public final FormatHolder view;

    public CursorAnchorUpdater(TextFieldEditor editor, FormatHolder view) {
        this.editor = editor;
        this.view = view;
        this.lock = new Object();
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils.createValues();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        FormatHolder formatHolder = this.view;
        InputMethodManager inputMethodManager = formatHolder.getInputMethodManager();
        View view = (View) formatHolder.view;
        boolean isActive = inputMethodManager.isActive(view);
        // An inactive view or any missing input skips the whole update, so nothing is sent and
        // dirty is not touched.
        if (isActive && this.textLayout != null && this.layoutResult != null && this.offsetMapping != null && this.clipRect != null && this.handleRect != null) {
            float[] fArr = this.matrixValues;
            // Start from the reset values and apply the layout's screen transform only when its
            // layout state exists and is attached. Then shift by the negated handleRect origin.
            MatrixUtils.reset(fArr);
            MediaSession2 mediaSession2 = (MediaSession2) this.editor.state.layoutState.getValue();
            if (mediaSession2 != null) {
                MediaSession2 mediaSession22 = mediaSession2.isAttached() ? mediaSession2 : null;
                if (mediaSession22 != null) {
                    mediaSession22.transformToScreen(fArr);
                }
            }
            TextBounds textBounds = this.handleRect;
            textBounds.getClass();
            float f = -textBounds.left;
            TextBounds textBounds2 = this.handleRect;
            textBounds2.getClass();
            MatrixUtils.translate(fArr, f, -textBounds2.top);
            Matrix matrix = this.transformMatrix;
            ListUtils.setMatrixValues(matrix, fArr);
            Timeline timeline = this.textLayout;
            timeline.getClass();
            long j = timeline.selection;
            OffsetMapping offsetMapping = this.offsetMapping;
            offsetMapping.getClass();
            PendingState pendingState = this.layoutResult;
            pendingState.getClass();
            LineTable lineTable = pendingState.lines;
            TextBounds textBounds3 = this.clipRect;
            textBounds3.getClass();
            float f2 = textBounds3.bottom;
            float f3 = textBounds3.top;
            TextBounds textBounds4 = this.handleRect;
            int startOf = LongValue.start(j);
            CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
            // The builder is shared across calls, so reset drops everything from the previous
            // build.
            builder.reset();
            builder.setMatrix(matrix);
            builder.setSelectionRange(startOf, LongValue.end(j));
            TextDirection rtl = TextDirection.Rtl;
            boolean z2 = this.hasComposition;
            boolean z3 = this.hasInsertionMarker;
            boolean z4 = this.hasCharacterBounds;
            boolean z5 = this.hasVisibleBounds;
            int i2 = Build.VERSION.SDK_INT;
            // hasComposition gates the insertion marker, placed at the mapped selection start; a
            // negative start skips it.
            if (z2 && startOf >= 0) {
                int mapOffset = offsetMapping.mapOffset(startOf);
                TextBounds cursorBoundsAt = pendingState.cursorBoundsAt(mapOffset);
                // The x position is clamped between 0 and the high 32 bits of the packed layout
                // size.
                float m = MathUtils.clamp(cursorBoundsAt.left, 0.0f, (int) (pendingState.size >> 32));
                boolean isWithin = ActivityUtils.isWithin(textBounds3, m, cursorBoundsAt.top);
                boolean isWithin2 = ActivityUtils.isWithin(textBounds3, m, cursorBoundsAt.bottom);
                boolean z6 = pendingState.bidiRunDirection(mapOffset) == rtl;
                // Flags follow CursorAnchorInfo: 1 visible region, 2 invisible region, 4
                // right-to-left. Example: top inside the clip and bottom outside gives 1 | 2 = 3,
                // or 7 in a right-to-left run; both outside gives 2.
                int i3 = isWithin ? 1 : 0;
                if (isWithin2) {
                    i3 |= 1;
                }
                if (!isWithin || !isWithin2) {
                    i3 |= 2;
                }
                int i4 = z6 ? i3 | 4 : i3;
                // The line bottom is passed both as the baseline and as the bottom.
                builder.setInsertionMarkerLocation(m, cursorBoundsAt.top, cursorBoundsAt.bottom, cursorBoundsAt.bottom, i4);
            }
            // hasInsertionMarker gates the composing text. A missing composition yields -1 for
            // both ends, and an empty or reversed range is skipped.
            if (z3) {
                LongValue longValue2 = timeline.composition;
                int startOf2 = longValue2 != null ? LongValue.start(longValue2.packed) : -1;
                LongValue longValue3 = timeline.composition;
                int endOf = longValue3 != null ? LongValue.end(longValue3.packed) : -1;
                if (startOf2 >= 0 && startOf2 < endOf) {
                    builder.setComposingText(startOf2, timeline.annotatedText.text.subSequence(startOf2, endOf));
                    int mapOffset2 = offsetMapping.mapOffset(startOf2);
                    int mapOffset3 = offsetMapping.mapOffset(endOf);
                    // fillBounds writes four floats (left, top, right, bottom) per layout
                    // character across the mapped range. Example: a composition 3..5 mapping to
                    // 3..5 allocates 8 floats, and character 4 reads slots 4 to 7.
                    float[] fArr2 = new float[(mapOffset3 - mapOffset2) * 4];
                    lineTable.fillBounds(LongValue.pack(mapOffset2, mapOffset3), fArr2);
                    while (startOf2 < endOf) {
                        // Each character is reported by its text index, but its box is looked up
                        // by its mapped layout offset.
                        int mapOffset4 = offsetMapping.mapOffset(startOf2);
                        int i6 = (mapOffset4 - mapOffset2) * 4;
                        float f4 = fArr2[i6];
                        float f5 = fArr2[i6 + 1];
                        float f6 = fArr2[i6 + 2];
                        float f7 = fArr2[i6 + 3];
                        // 1: intersects the clip rect, 2: not fully inside it, 4: right-to-left
                        int i7 = ((textBounds3.left < f6) & (f4 < textBounds3.right) & (f3 < f7) & (f5 < f2)) ? 1 : 0;
                        // Either corner outside the clip marks the box as partly hidden.
                        if (!ActivityUtils.isWithin(textBounds3, f4, f5) || !ActivityUtils.isWithin(textBounds3, f6, f7)) {
                            i7 |= 2;
                        }
                        if (pendingState.bidiRunDirection(mapOffset4) == rtl) {
                            i7 |= 4;
                        }
                        builder.addCharacterBounds(startOf2, f4, f5, f6, f7, i7);
                        startOf2++;
                    }
                }
            }
            // On API 33 and later, handleRect is added through the API-level helper when
            // hasCharacterBounds is set.
            if (i2 >= 33 && z4) {
                AnchorApi33.addHandleBounds(builder, textBounds4);
            }
            if (i2 >= 34 && z5 && !textBounds3.isEmpty()) {
                // On API 34 and later, with hasVisibleBounds and a non-empty clip, every line from
                // the one at the clip top to the one at the clip bottom is reported, clamped to
                // 0..lineCount-1. With no lines, both ends clamp to 0.
                int lineCount = lineTable.lineCount;
                int i8 = lineCount - 1;
                if (i8 < 0) {
                    i8 = 0;
                }
                int lineForY = lineTable.lineForVertical(f3);
                int clampInt = MathUtils.clampInt(lineForY, 0, i8);
                int lineForY2 = lineTable.lineForVertical(f2);
                int clampInt2 = MathUtils.clampInt(lineForY2, 0, i8);
                if (clampInt <= clampInt2) {
                    while (true) {
                        AnchorBoundsHelper.addVisibleLineBounds(builder, pendingState.leftAt(clampInt), lineTable.lineTop(clampInt), pendingState.rightAt(clampInt), lineTable.lineBottom(clampInt));
                        if (clampInt == clampInt2) {
                            break;
                        } else {
                            clampInt++;
                        }
                    }
                }
            }
            CursorAnchorInfo build = builder.build();
            // Sent to the same view whose input activity was checked above.
            formatHolder.getInputMethodManager().updateCursorAnchorInfo(view, build);
            this.dirty = false;
        }
    }
}
