/*
 * Turns a drag gesture into text selection changes on a TextStyleSource. startSelectionAt records
 * the drag origin and either an initial selection or a collapsed cursor. extendSelection adds each
 * movement delta and recomputes the selection. onUp and onCancel both run finishSelection, which
 * restores the toolbar, handle state and visibility flags. unchanged, adjustment and lastSelection
 * carry state from start to finish. startSelectionAt must run first, because it sets dragStart and
 * resets dragDistance.
 */
package unnamed;

public final class SelectionDragHandler implements CancelableCallback {
    /**
     * Stays true while no update has moved the selection away from initialSelection; in that case
     * finishSelection re-applies initialSelection.
     */
    public boolean unchanged;

    /**
     * Set by startSelectionAt, used by extendSelection's general path, and reset to DEFAULT on
     * finish.
     */
    public SelectionAdjustment adjustment;

    /**
     * The latest computed selection. When set, finishSelection uses it instead of the current
     * selection to decide between cursor and selection.
     */
    public LongValue lastSelection;

    public final TextStyleSource state;

    public SelectionDragHandler(TextStyleSource textFieldState) {
        this.state = textFieldState;
        this.unchanged = true;
        this.adjustment = SelectionAdjustment.DEFAULT;
    }

    /**
     * Does nothing while the field is disabled or its text is empty. The position is dragStart
     * plus the accumulated dragDistance, so each delta is relative to the previous call.
     */
    @Override
    public final void extendSelection(long delta) {
        TextStyleSource textStyleSource = this.state;
        if (textStyleSource.isEnabled() && textStyleSource.getSelection().annotatedText.text.length() != 0) {
            textStyleSource.dragDistance = PointerOffset.plus(textStyleSource.dragDistance, delta);
            PlayerStateHolder playerStateHolder = textStyleSource.state;
            if (playerStateHolder != null) {
                Anchor anchor = playerStateHolder.getAnchor();
                if (anchor != null) {
                    long position = PointerOffset.plus(textStyleSource.dragStart, textStyleSource.dragDistance);
                    textStyleSource.setDragPosition(new PointerOffset(position));
                    long selection;
                    computed: {
                        // This path applies when the drag began outside the text (no
                        // initialSelection) and is still outside the anchor. The adjustment is
                        // DEFAULT when the mapped offsets at the start and current positions are
                        // equal, and ALTERNATE otherwise.
                        if (textStyleSource.initialSelection == null) {
                            PointerOffset current = textStyleSource.dragPosition();
                            current.getClass();
                            if (!anchor.contains(current.packed)) {
                                int startIndex = textStyleSource.offsetMap.map(anchor.offsetAt(textStyleSource.dragStart, true));
                                IndexMapper mapper = textStyleSource.offsetMap;
                                PointerOffset current2 = textStyleSource.dragPosition();
                                current2.getClass();
                                SelectionAdjustment errorReporter = startIndex == mapper.map(anchor.offsetAt(current2.packed, true)) ? SelectionAdjustment.DEFAULT : SelectionAdjustment.ALTERNATE;
                                Timeline timeline = textStyleSource.getSelection();
                                PointerOffset current3 = textStyleSource.dragPosition();
                                current3.getClass();
                                selection = textStyleSource.updateSelection(timeline, current3.packed, false, false, errorReporter, true);
                                break computed;
                            }
                        }
                        LongValue initial = textStyleSource.initialSelection;
                        // The start offset is the high 32 bits of initialSelection's packed value;
                        // for example, 7L << 32 shifts back to 7. Without an initial selection,
                        // the offset at dragStart is used.
                        int startOffset = initial != null ? (int) (initial.packed >> 32) : anchor.offsetAt(textStyleSource.dragStart, false);
                        PointerOffset end = textStyleSource.dragPosition();
                        end.getClass();
                        int endOffset = anchor.offsetAt(end.packed, false);
                        // With no initial selection, a drag that has not left its starting offset
                        // returns early, leaving the selection and toolbar as they were.
                        if (textStyleSource.initialSelection == null && startOffset == endOffset) {
                            return;
                        }
                        Timeline timeline2 = textStyleSource.getSelection();
                        PointerOffset end2 = textStyleSource.dragPosition();
                        end2.getClass();
                        selection = textStyleSource.updateSelection(timeline2, end2.packed, false, false, this.adjustment, true);
                    }
                    this.lastSelection = new LongValue(selection);
                    // Any result that differs from initialSelection marks the drag as changed, so
                    // finishSelection will not restore the initial selection.
                    if (!LongValue.matches(selection, textStyleSource.initialSelection)) {
                        this.unchanged = false;
                    }
                }
            }
            // Runs after any update, and also when no state holder or anchor exists.
            textStyleSource.setToolbarVisible(false);
        }
    }

    public final void finishSelection() {
        boolean z;
        TextStyleSource textStyleSource = this.state;
        textStyleSource.setHandle(null);
        textStyleSource.setDragPosition(null);
        this.adjustment = SelectionAdjustment.DEFAULT;
        textStyleSource.setToolbarVisible(true);
        LongValue longValue = this.lastSelection;
        // Collapsed is judged on lastSelection when set, otherwise on the current selection. It
        // picks the Cursor or Selection handle state.
        boolean collapsed = LongValue.isCollapsed(longValue != null ? longValue.packed : textStyleSource.getSelection().selection);
        PhaseState phaseState = collapsed ? PhaseState.Cursor : PhaseState.Selection;
        textStyleSource.setHandleState(phaseState);
        PlayerStateHolder playerStateHolder = textStyleSource.state;
        if (playerStateHolder != null) {
            // resizing and pinned can only become true for a non-collapsed selection, each
            // following HandleVisibility with true and false respectively.
            boolean shown = false;
            if (!collapsed) {
                shown = HandleVisibility.isShown(textStyleSource, true);
            }
            playerStateHolder.resizing.setValue(Boolean.valueOf(shown));
        }
        PlayerStateHolder playerStateHolder2 = textStyleSource.state;
        if (playerStateHolder2 != null) {
            boolean shown2 = false;
            if (!collapsed) {
                shown2 = HandleVisibility.isShown(textStyleSource, false);
            }
            playerStateHolder2.pinned.setValue(Boolean.valueOf(shown2));
        }
        PlayerStateHolder playerStateHolder3 = textStyleSource.state;
        if (playerStateHolder3 != null) {
            // enabledFlag is the reverse case: it is true only for a collapsed cursor whose
            // visibility check with true passes.
            if (collapsed && HandleVisibility.isShown(textStyleSource, true)) {
                z = true;
            } else {
                z = false;
            }
            playerStateHolder3.enabledFlag.setValue(Boolean.valueOf(z));
        }
        // An unchanged drag re-applies the selection saved at start. initialSelection is then
        // cleared in every case, so the next drag starts fresh.
        if (this.unchanged) {
            textStyleSource.applySelection(textStyleSource.initialSelection);
        }
        textStyleSource.initialSelection = null;
    }

    /**
     * Press and show-press need no handling; only release and cancel end the drag.
     */
    @Override
    public final void onDown() {
    }

    @Override
    public final void onCancel() {
        finishSelection();
    }

    @Override
    public final void onShowPress() {
    }

    @Override
    public final void onUp() {
        finishSelection();
    }

    @Override
    public final void startSelectionAt(long position, SelectionAdjustment errorReporter) {
        Anchor anchor;
        Anchor anchor2;
        TextStyleSource textStyleSource = this.state;
        // Ignored while the field is disabled or while a handle drag is already active. Otherwise
        // it claims the SelectionEnd handle, resets the per-drag fields and focuses the field
        // before choosing a branch.
        if (textStyleSource.isEnabled() && textStyleSource.handle.getValue() == null) {
            textStyleSource.setHandle(DragHandle.SelectionEnd);
            textStyleSource.lastOffset = -1;
            this.unchanged = true;
            this.lastSelection = null;
            this.adjustment = errorReporter;
            textStyleSource.focus();
            PlayerStateHolder playerStateHolder = textStyleSource.state;
            // Press inside the anchor. Empty text returns early, before the drag origin is
            // recorded. Otherwise the selection is recomputed from a copy with a zero selection,
            // and the result becomes both initialSelection and lastSelection.
            if (playerStateHolder != null && (anchor2 = playerStateHolder.getAnchor()) != null && anchor2.contains(position)) {
                if (textStyleSource.getSelection().annotatedText.text.length() == 0) {
                    return;
                }
                textStyleSource.setHandlesVisible(false);
                Timeline reset = Timeline.copy(textStyleSource.getSelection(), null, LongValue.ZERO, 5);
                long selection = textStyleSource.updateSelection(reset, position, true, false, this.adjustment, true);
                textStyleSource.initialSelection = new LongValue(selection);
                this.lastSelection = new LongValue(selection);
            } else {
                // Press outside the anchor. The mapped offset becomes a collapsed cursor (mapped
                // index 4 gives pack(4, 4)), which is sent through onValueChange after haptic
                // feedback. unchanged is set false even when no anchor is available.
                PlayerStateHolder playerStateHolder2 = textStyleSource.state;
                if (playerStateHolder2 != null && (anchor = playerStateHolder2.getAnchor()) != null) {
                    int index = textStyleSource.offsetMap.map(anchor.offsetAt(position, true));
                    Timeline current = textStyleSource.getSelection();
                    Timeline collapsedValue = TextStyleSource.withSelection(current.annotatedText, LongValue.pack(index, index));
                    textStyleSource.setHandlesVisible(false);
                    HapticTrigger haptics = textStyleSource.haptics;
                    if (haptics != null) {
                        haptics.perform();
                    }
                    textStyleSource.onValueChange.dispatch(collapsedValue);
                    long cursor = collapsedValue.selection;
                    textStyleSource.pendingSelection = new LongValue(cursor);
                    this.lastSelection = new LongValue(cursor);
                }
                this.unchanged = false;
            }
            // Both branches that do not return end here, recording the drag origin and zeroing
            // dragDistance, which extendSelection adds its deltas to.
            textStyleSource.setHandleState(PhaseState.None);
            textStyleSource.dragStart = position;
            textStyleSource.setDragPosition(new PointerOffset(position));
            textStyleSource.dragDistance = 0L;
        }
    }
}
