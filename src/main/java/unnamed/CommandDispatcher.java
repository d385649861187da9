/*
 * Packs many unrelated one-argument callbacks into a single ItemOwner. Each instance stores a tag
 * and three captured objects, and invoke switches on the tag to cast those objects and the
 * argument to the types that branch needs. The branches cover text-field key commands (tag 13,
 * handed to applyEditCommand), value-change relays, snapshot matching, a staged call-state write
 * with rollback, scroll consumption checks, text and highlight drawing, menu and toolbar building,
 * a button label refresh, horizontal clipping, a Wi-Fi scan pause and pointer selection drags. Tag
 * 0 and any tag without its own case build the text toolbar items. Every field is final, so each
 * change lands on the captured objects or on the argument. Any throwable from a branch leaves
 * invoke unchanged through rethrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.widget.Button;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.hud.BydCarPlayCallTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One callback object for several unrelated call sites; {@code $tag} selects which body runs
 * and the three captured values are interpreted accordingly.
 */
public final class CommandDispatcher implements ItemOwner {
    /**
     * Picks the branch that invoke runs. The two typed constructors set 8 and 5, the general
     * constructor accepts any value, and 13 routes to applyEditCommand.
     */
    public final int $tag;
    /**
     * Its type depends on $tag and is cast at the top of each branch. A constructor call with the
     * wrong order or types only fails, with ClassCastException, when invoke runs.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch just like first.
     */
    public final Object second;
    /**
     * Third captured value, cast per branch just like first.
     */
    public final Object third;

    /**
     * Builds the tag 8 button-label callback. The holder goes to first, the activity to second and
     * the label to third, the order branch 8 reads them in. host is not stored.
     */
    public CommandDispatcher(ViewHost host, DiPlayActivity activity, ValueHolder labelRef, String label) {

        this.$tag = 8;
        this.first = labelRef;
        this.second = activity;
        this.third = label;

    }

    /**
     * Builds the tag 5 scroll callback. State, job and bounds are stored in the order branch 5
     * casts them. node is not kept.
     */
    public CommandDispatcher(ScrollState scrollState, ScrollNode node, Job callback, ScrollBounds bounds) {

        this.$tag = 5;
        this.first = scrollState;
        this.second = callback;
        this.third = bounds;

    }

    /**
     * Used for every other tag. The caller must pass the objects in exactly the order and types
     * that the chosen branch casts them to.
     */
    public CommandDispatcher(Object first, Object second, Object third, int tag) {

        this.$tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;

    }

    // Applies one key-driven edit command to the prepared edit state.
    private final Object applyEditCommand(Object subject) {

        // Runs for tag 13. first is the command enum, second is the key handler that owns the
        // clipboard, undo history and apply, and third receives whether a single-line key was
        // handled. The subject is the edit state whose selection most branches move.
        EditAction command = (EditAction) this.first;
        KeyInputHandler input = (KeyInputHandler) this.second;
        BooleanHolder handled = (BooleanHolder) this.third;
        EditState state = (EditState) subject;
        // Dispatch is by ordinal, so reordering the command enum changes which branch each
        // constant runs.
        int ordinal = command.ordinal();
        Unit unit = Unit.INSTANCE;
        // Only the undo and redo branches fill this, and only when their history has an entry to
        // restore.
        Timeline restored = null;
        switch (ordinal) {

            // Move left. A collapsed cursor steps one position. An existing selection collapses to
            // its minimum in left-to-right text, or to its maximum otherwise, and does not move
            // any further. Empty text changes nothing apart from clearing preferredX.
            case 0: {
                // Horizontal and jump commands clear preferredX. The vertical line branches 10 and
                // 11 leave it as is.
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    // Only a selection with equal packed ends steps the cursor; a real selection
                    // is collapsed instead.
                    if (LongValue.isCollapsed(state.selection)) {
                        state.moveCursorLeft();
                        return unit;
                    }
                    boolean ltr = state.isLtr();
                    long selection = state.selection;
                    if (ltr) {
                        int min = LongValue.min(selection);
                        state.setSelection(min, min);
                        return unit;
                    }
                    int max = LongValue.max(selection);
                    state.setSelection(max, max);
                }
                break;
            }

            // Mirror of move left. A selection collapses to its maximum in left-to-right text and
            // to its minimum in right-to-left text.
            case 1: {
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (LongValue.isCollapsed(state.selection)) {
                        state.moveCursorRight();
                        return unit;
                    }
                    boolean ltr = state.isLtr();
                    long selection = state.selection;
                    if (ltr) {
                        int max = LongValue.max(selection);
                        state.setSelection(max, max);
                        return unit;
                    }
                    int min = LongValue.min(selection);
                    state.setSelection(min, min);
                    return unit;
                }
                break;
            }

            // Word move left. In left-to-right text the previous word offset is used, and in
            // right-to-left text the next one, so the direction follows the text. A null offset
            // leaves the selection unchanged.
            case 2: {
                CursorState cursor = state.cursor;
                cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                String content = text.text;
                if (content.length() > 0) {
                    if (state.isLtr()) {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                                return unit;
                            }
                        }
                        break;
                    }
                    cursor.preferredX = null;
                    if (content.length() > 0) {
                        Number offset = state.nextWordOffset();
                        if (offset != null) {
                            int position = offset.intValue();
                            state.setSelection(position, position);
                            return unit;
                        }
                    }
                }
                break;
            }

            // Word move right, the mirror of the branch above: next word offset in left-to-right
            // text, previous word offset otherwise.
            case 3: {
                CursorState cursor = state.cursor;
                cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                String content = text.text;
                if (content.length() > 0) {
                    if (state.isLtr()) {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                                return unit;
                            }
                        }
                        break;
                    }
                    cursor.preferredX = null;
                    if (content.length() > 0) {
                        Number offset = state.previousWordOffset();
                        if (offset != null) {
                            int position = offset.intValue();
                            state.setSelection(position, position);
                            return unit;
                        }
                    }
                }
                break;
            }

            // Paragraph and line-edge moves delegate straight to the edit state, with no
            // empty-text check here.
            case 4:
                state.moveParagraphForward();
                return unit;

            case 5:
                state.moveParagraphBackward();
                return unit;

            case 6:
                state.moveToLineStart();
                return unit;

            case 7:
                state.moveToLineEnd();
                return unit;

            // Case 8 goes to the line start in left-to-right text and to the line end otherwise.
            // Case 9 does the reverse. Both do nothing on empty text.
            case 8:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineStart();
                        return unit;
                    }
                    state.moveToLineEnd();
                    return unit;
                }
                break;

            case 9:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineEnd();
                        return unit;
                    }
                    state.moveToLineStart();
                    return unit;
                }
                break;

            // A vertical move of one line in direction -1 needs the layout. Without a layout, or
            // with empty text, the selection stays put.
            case 10: {
                if (state.annotatedText.text.length() > 0) {
                    PendingState layout = state.layout;
                    if (layout != null) {
                        int offset = state.verticalOffset(layout, -1);
                        state.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            }

            // Same as the branch above with direction 1.
            case 11: {
                if (state.annotatedText.text.length() > 0) {
                    PendingState layout = state.layout;
                    if (layout != null) {
                        int offset = state.verticalOffset(layout, 1);
                        state.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            }

            // Ordinals 12 and 48 have no action and fall through to return Unit.
            case 12:
            case 48:
                break;

            // A page move in direction -1 needs the anchor. A null anchor or empty text leaves the
            // selection unchanged.
            case 13: {
                if (state.annotatedText.text.length() > 0) {
                    Anchor anchor = state.anchor;
                    if (anchor != null) {
                        int offset = state.pageOffset(anchor, -1);
                        state.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            }

            // Same page move with direction 1.
            case 14: {
                if (state.annotatedText.text.length() > 0) {
                    Anchor anchor = state.anchor;
                    if (anchor != null) {
                        int offset = state.pageOffset(anchor, 1);
                        state.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            }

            // Collapses the cursor to offset 0, but only when the text is non-empty.
            case 15:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(0, 0);
                    return unit;
                }
                break;

            // Collapses the cursor to the text length, for example (12, 12) for a 12-character
            // text.
            case 16: {
                state.cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                if (text.text.length() > 0) {
                    int length = text.text.length();
                    state.setSelection(length, length);
                    return unit;
                }
                break;
            }

            // Clipboard commands go through the handler's selection manager, not the edit state.
            // copy is called with false.
            case 17:
                input.selectionManager.copy(false);
                return unit;

            case 18:
                input.selectionManager.paste();
                return unit;

            case 19:
                input.selectionManager.cut();
                return unit;

            // Each delete ordinal builds a DeletionRule with its own tag. deleteWhere returns a
            // list of edit commands or null, and only a non-null list is applied through the
            // handler.
            case 20: {
                List list = state.deleteWhere(new DeletionRule(18));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            case 21: {
                List list = state.deleteWhere(new DeletionRule(19));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            case 22: {
                List list = state.deleteWhere(new DeletionRule(20));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            case 23: {
                List list = state.deleteWhere(new DeletionRule(21));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            case 24: {
                List list = state.deleteWhere(new DeletionRule(22));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            case 25: {
                List list = state.deleteWhere(new DeletionRule(23));
                if (list != null) {
                    input.apply(list);
                    return unit;
                }
                break;
            }

            // Select all spans 0 to the text length, for example (0, 5) for five characters.
            case 26: {
                state.cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                if (text.text.length() > 0) {
                    state.setSelection(0, text.text.length());
                    return unit;
                }
                break;
            }

            // The selecting variants repeat the move of the plain command and then call
            // selectMovement.
            case 27:
                state.moveCursorLeft();
                state.selectMovement();
                return unit;

            case 28:
                state.moveCursorRight();
                state.selectMovement();
                return unit;

            // Ordinals 29 to 34 call selectMovement even when the move itself was skipped, whether
            // for empty text or for a missing layout or anchor.
            case 29: {
                if (state.annotatedText.text.length() > 0) {
                    PendingState layout = state.layout;
                    if (layout != null) {
                        int offset = state.verticalOffset(layout, -1);
                        state.setSelection(offset, offset);
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 30: {
                if (state.annotatedText.text.length() > 0) {
                    PendingState layout = state.layout;
                    if (layout != null) {
                        int offset = state.verticalOffset(layout, 1);
                        state.setSelection(offset, offset);
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 31: {
                if (state.annotatedText.text.length() > 0) {
                    Anchor anchor = state.anchor;
                    if (anchor != null) {
                        int offset = state.pageOffset(anchor, -1);
                        state.setSelection(offset, offset);
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 32: {
                if (state.annotatedText.text.length() > 0) {
                    Anchor anchor = state.anchor;
                    if (anchor != null) {
                        int offset = state.pageOffset(anchor, 1);
                        state.setSelection(offset, offset);
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 33:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(0, 0);
                }
                state.selectMovement();
                return unit;

            case 34: {
                state.cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                if (text.text.length() > 0) {
                    int length = text.text.length();
                    state.setSelection(length, length);
                }
                state.selectMovement();
                return unit;
            }

            // Word-move selecting variants use the same direction rules as ordinals 3 and 2, then
            // call selectMovement.
            case 35: {
                CursorState cursor = state.cursor;
                cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                String content = text.text;
                if (content.length() > 0) {
                    if (state.isLtr()) {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                            }
                        }
                    } else {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                            }
                        }
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 36: {
                CursorState cursor = state.cursor;
                cursor.preferredX = null;
                TextHolder text = state.annotatedText;
                String content = text.text;
                if (content.length() > 0) {
                    if (state.isLtr()) {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                            }
                        }
                    } else {
                        cursor.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int position = offset.intValue();
                                state.setSelection(position, position);
                            }
                        }
                    }
                }
                state.selectMovement();
                return unit;
            }

            case 37:
                state.moveParagraphForward();
                state.selectMovement();
                return unit;

            case 38:
                state.moveParagraphBackward();
                state.selectMovement();
                return unit;

            case 39:
                state.moveToLineStart();
                state.selectMovement();
                return unit;

            case 40:
                state.moveToLineEnd();
                state.selectMovement();
                return unit;

            // Line-edge selecting variants pick start or end by text direction, as ordinals 8 and
            // 9 do, then call selectMovement.
            case 41:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineStart();
                    } else {
                        state.moveToLineEnd();
                    }
                }
                state.selectMovement();
                return unit;

            case 42:
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineEnd();
                    } else {
                        state.moveToLineStart();
                    }
                }
                state.selectMovement();
                return unit;

            // Collapses the selection to the offset held in the low 32 bits of the packed long.
            // For example, packed 0x0000000300000008 becomes (8, 8).
            case 43: {
                state.cursor.preferredX = null;
                if (state.annotatedText.text.length() > 0) {
                    long selection = state.selection;
                    int defaultValue = LongValue.defaultValue;
                    int end = (int) (selection & 0xffffffffL);
                    state.setSelection(end, end);
                    return unit;
                }
                break;
            }

            // Enter. A multi-line field commits a newline through apply. A single-line field runs
            // its IME action and stores the result of runAction in handled.
            case 44: {
                if (!input.singleLine) {
                    input.apply(CollectionsKt.listOfSingle(new CommitTextCommand("\n", 1)));
                    return unit;
                }
                ActionRunner runner = input.editorState.actionRunner;
                int imeAction = input.imeAction;
                handled.value = runner.owner.keyboardActions.runAction(imeAction);
                return unit;
            }

            // Tab. A multi-line field inserts a tab character. A single-line field marks the key
            // as not handled and changes no text.
            case 45:
                if (!input.singleLine) {
                    input.apply(CollectionsKt.listOfSingle(new CommitTextCommand("\t", 1)));
                    return unit;
                }
                handled.value = false;
                return unit;

            // Undo first records the current value with copy tag 4. It then moves the undo head
            // onto the redo stack and restores the entry below it. A head with nothing below it
            // pops nothing and sends no change.
            case 46: {
                input.undoHistory.record(Timeline.copy(state.value, state.annotatedText, state.selection, 4));
                UndoHistory history = input.undoHistory;
                StackNode top = history.undoHead;
                if (top != null) {
                    StackNode previous = (StackNode) top.next;
                    if (previous != null) {
                        history.undoHead = previous;
                        // totalLength is kept as the summed text length of the undo stack, so it
                        // shrinks by exactly what leaves it.
                        history.totalLength -= ((Timeline) top.value).annotatedText.text.length();
                        Timeline undone = (Timeline) top.value;
                        StackNode redo = history.redoHead;
                        history.redoHead = new StackNode(redo, 0, undone);
                        restored = (Timeline) previous.value;
                    }
                }
                if (restored != null) {
                    input.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }

            // Redo pops the newest redo entry and pushes it onto the undo stack, adding its text
            // length to totalLength. It then sends that entry to onValueChange. An empty redo
            // stack does nothing.
            case 47: {
                UndoHistory history = input.undoHistory;
                StackNode redo = history.redoHead;
                if (redo != null) {
                    history.redoHead = (StackNode) redo.next;
                    Timeline redone = (Timeline) redo.value;
                    StackNode top = history.undoHead;
                    history.undoHead = new StackNode(top, 0, redone);
                    int totalLength = history.totalLength;
                    history.totalLength = redone.annotatedText.text.length() + totalLength;
                    restored = (Timeline) redo.value;
                }
                if (restored != null) {
                    input.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }

            // An ordinal without a branch goes to Logger.unreachable, and null is returned if
            // control comes back.
            default:
                Logger.unreachable();
                return null;

        }
        // Branches that break, mostly because the text was empty or a lookup returned null, still
        // report Unit.
        return unit;

    }

    /**
     * Entry point for every tag: the captured values and the subject are cast to the chosen
     * branch's types.
     */
    @Override
    public final Object invoke(Object subject) {

        // The whole switch sits in one try, so any throwable, checked or not, leaves through
        // rethrow unchanged.
        try {

            int $tag = this.$tag;
            // Serves as the call duration in branch 4 when parts[3] is absent or does not parse.
            long longValue = 0L;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            // Starts at -1 and is flipped only by branch 5 for reversed scrolling. none is the 0
            // used by the toolbar branch.
            float sign = -1.0f;
            Object second = this.second;
            Object first = this.first;
            int none = 0;
            switch ($tag) {

                // Value-change relay. It always stores the new timeline in latest, but calls the
                // captured owner only when the text differs from the last text seen. For example,
                // previous "ab" and new text "ab" with a moved cursor updates latest silently. New
                // text "abc" also calls the owner with "abc".
                case 1: {

                    ItemOwner captured = (ItemOwner) first;
                    ReadableState latest = (ReadableState) second;
                    ReadableState previous = (ReadableState) third;
                    Timeline timeline = (Timeline) subject;
                    latest.setValue(timeline);
                    boolean equal = ObjectEquality.areEqual((String) previous.getValue(), timeline.annotatedText.text);
                    TextHolder text = timeline.annotatedText;
                    // previous is updated before the owner runs, so an owner that re-enters sees
                    // the new text as already seen.
                    previous.setValue(text.text);
                    if (!equal) {
                        captured.invoke(text.text);
                    }
                    return unit;

                }

                // Snapshot matcher. Mode 1 requires the snapshot's id and index in the candidate's
                // primary slots with kind 1. Mode 2 requires them in the secondary slots with kind
                // 2. Mode 3 requires all four ids and indexes to equal reference, with kind 3. A
                // null snapshot or any other mode falls back to the filter's kind, and a null
                // filter kind matches nothing.
                case 2: {

                    Snapshot snapshot = (Snapshot) first;
                    Snapshot2 reference = (Snapshot2) second;
                    SnapshotFilter filter = (SnapshotFilter) third;
                    Snapshot2 candidate = (Snapshot2) subject;
                    int secondaryIndex = candidate.secondaryIndex;
                    int secondaryId = candidate.secondaryId;
                    int primaryIndex = candidate.primaryIndex;
                    int primaryId = candidate.primaryId;
                    int kind = candidate.kind;
                    boolean matches;
                    if (snapshot != null && snapshot.mode == 1) {
                        matches = primaryId == snapshot.id && primaryIndex == snapshot.index && kind == 1;
                    } else if (snapshot != null && snapshot.mode == 2) {
                        matches = secondaryId == snapshot.id && secondaryIndex == snapshot.index && kind == 2;
                    } else if (snapshot != null && snapshot.mode == 3) {
                        matches = primaryId == reference.primaryId && secondaryId == reference.secondaryId
                                && primaryIndex == reference.primaryIndex && secondaryIndex == reference.secondaryIndex
                                && kind == 3;
                    } else {
                        Integer filterKind = filter.kind;
                        matches = filterKind != null && kind == filterKind.intValue();
                    }
                    return Boolean.valueOf(matches);

                }

                // Second matcher, which unlike branch 2 needs a non-null snapshot. Both modes
                // require current's primary id and a primary index of 1. Mode 1 then checks the
                // secondary id against other with kind 1. Mode 2 checks it against current with
                // secondary index 1 and kind 2. Any other mode gives false.
                case 3: {

                    Snapshot snapshot = (Snapshot) first;
                    Snapshot2 current = (Snapshot2) second;
                    int currentPrimaryId = current.primaryId;
                    Snapshot2 other = (Snapshot2) third;
                    Snapshot2 candidate = (Snapshot2) subject;
                    int kind = candidate.kind;
                    int secondaryId = candidate.secondaryId;
                    int primaryIndex = candidate.primaryIndex;
                    int primaryId = candidate.primaryId;
                    int mode = snapshot.mode;
                    boolean matches;
                    if (mode != 1) {
                        matches = mode == 2 && primaryId == currentPrimaryId && primaryIndex == 1
                                && secondaryId == current.secondaryId && candidate.secondaryIndex == 1 && kind == 2;
                    } else {
                        matches = primaryId == currentPrimaryId && primaryIndex == 1
                                && secondaryId == other.secondaryId && kind == 1;
                    }
                    return Boolean.valueOf(matches);

                }

                // Call-state writer. The subject is the output file. parts holds the phase, an
                // optional encoded caller number at index 1 and an optional duration at index 3,
                // and third is the start time. The phases dialing, ringing and active map to car
                // states 1, 2 and 3. Anything else logs a warning and returns null before any
                // write.
                case 4: {

                    CarCallBridge calledOn = (CarCallBridge) first;
                    String[] parts = (String[]) second;
                    String startTime = (String) third;
                    File inputEvent = (File) subject;
                    BydCarPlayCallTool calledOn2 = BydCarPlayCallTool.INSTANCE;
                    String phase = parts[0];
                    String callerNumberB64 = (String) ArraysKt.getOrNull(1, parts);
                    int carState;
                    // The hash code only narrows the choice. equals confirms the phase, so a
                    // colliding string still takes the warning path.
                    switch (phase.hashCode()) {

                        case -1422950650:

                            if (phase.equals("active")) {

                                carState = 3;

                            } else {

                                DebugLog.warn("unknown phase ".concat(phase));
                                return null;

                            }
                            break;

                        case 1207025586:

                            if (phase.equals("ringing")) {

                                carState = 2;

                            } else {

                                DebugLog.warn("unknown phase ".concat(phase));
                                return null;

                            }
                            break;

                        case 1655019122:

                            if (phase.equals("dialing")) {

                                carState = 1;

                            } else {

                                DebugLog.warn("unknown phase ".concat(phase));
                                return null;

                            }
                            break;

                        default:

                            DebugLog.warn("unknown phase ".concat(phase));
                            return null;

                    }
                    String object = null;
                    // A caller number of "-" counts as none. Any other value goes through
                    // Codec.decode and is read as UTF-8. A missing number becomes the empty
                    // string.
                    if (callerNumberB64 != null) {

                        if (callerNumberB64.equals("-")) {

                            callerNumberB64 = null;

                        }

                        object = callerNumberB64 != null ? new String(Codec.decode(callerNumberB64), Charsets.UTF_8) : null;

                    }
                    String callerNumber = object != null ? object : "";
                    // The steps are written in list order, and only the second one carries the
                    // phase-dependent car state.
                    List<WriteStep> plan = CollectionsKt.listOfArray(new WriteStep[]{
                            new WriteStep("car", 1, 0),
                            new WriteStep("bt", carState, 5),
                            new WriteStep("state", 1, 2)
                    });
                    // writer performs the steps, and commit runs afterwards with the caller
                    // number. Both act on the same bridge.
                    SeekToStorage writer = new SeekToStorage(calledOn, 0);
                    ActionCallable commit = new ActionCallable(calledOn, 12, callerNumber);
                    // Collects the steps that must be rolled back if a later step or the commit is
                    // refused.
                    List transactionSteps = new ArrayList();
                    // Each step is written in order; a refused step rolls back the ones already written.
                    boolean refused = false;
                    for (WriteStep step : plan) {

                        transactionSteps.add(step);
                        Object run;
                        try {

                            // A thrown failure is wrapped and then treated exactly like a REFUSED
                            // result, so it also triggers rollback.
                            run = (WriteResult) writer.write(step, step.value, Boolean.FALSE);

                        } catch (Throwable failure) {

                            run = new Failure(failure);

                        }

                        if (run instanceof Failure) {

                            run = WriteResult.REFUSED;

                        }

                        int ordinal = ((WriteResult) run).ordinal();
                        // Ordinal 0 keeps the step for rollback and 1 drops it from the rollback
                        // list. Ordinal 2 hands every collected step, the current one included, to
                        // collectInto and stops the loop. Any other ordinal goes to
                        // Logger.unreachable.
                        if (ordinal == 0) {

                            continue;

                        }

                        if (ordinal == 1) {

                            transactionSteps.remove(step);
                            continue;

                        }

                        if (ordinal != 2) {

                            Logger.unreachable();
                            return null;

                        }

                        ProbeResult.collectInto(transactionSteps, writer);
                        refused = true;
                        break;

                    }

                    // The commit runs only when no step was refused, and its own failure also
                    // counts as REFUSED.
                    if (!refused) {

                        Object power;
                        try {

                            power = commit.provide();

                        } catch (Throwable failure) {

                            power = new Failure(failure);

                        }

                        if (power instanceof Failure) {

                            power = WriteResult.REFUSED;

                        }

                        if (power != WriteResult.REFUSED) {

                            // parts[3] is parsed as a base-10 long, and a missing or unparsable
                            // value keeps 0. For example, parts {"active", "-", x, "42"} with
                            // start time S writes "active 42 S".
                            String durationText = (String) ArraysKt.getOrNull(3, parts);
                            if (durationText != null) {

                                Long longOrNull = TextUtilsKt.parseLongOrNull(10, durationText);
                                if (longOrNull != null) {

                                    longValue = longOrNull.longValue();

                                }

                            }

                            // The file receives phase, duration and start time separated by single
                            // spaces, and this success path returns Unit.
                            FileUtils.writeText(inputEvent, parts[0] + " " + longValue + " " + startTime);
                            return unit;

                        }

                        // A refused commit hands all steps kept in transactionSteps to
                        // collectInto.
                        ProbeResult.collectInto(transactionSteps, writer);

                    }

                    // Both the refused-step path and the refused-commit path end here and return
                    // null instead of Unit.
                    DebugLog.error("the car refused a call write; compensation attempted and cleanup remains pending");
                    return null;

                }

                // Scroll step. The requested amount is negated unless the state is reversed, sent
                // through the bounds' scroll scope with mode 1, and the consumed part is converted
                // back with the same sign. For example, value 10, not reversed, where scrollBy
                // consumes -4, gives consumed 4; since |4| < 10 the job is cancelled. Consuming
                // -10 gives 10, and scrolling continues.
                case 5: {

                    ScrollState scrollState = (ScrollState) first;
                    Job scrollCallback = (Job) second;
                    ScrollBounds bounds = (ScrollBounds) third;
                    float value = (Float) subject;
                    if (scrollState.reverseDirection) {

                        sign = 1.0f;

                    }

                    float delta = sign * value;
                    ScrollAxis axis = scrollState.scrollAxis;
                    // The delta is turned into an axis offset and back, with reverse applied on
                    // both trips, so consumed ends up in the same orientation as value.
                    long offset = axis.reverse(axis.toOffset(delta));
                    ScrollAxis boundsAxis = bounds.axis;
                    float consumed = axis.toDelta(axis.reverse(boundsAxis.scrollBy(boundsAxis.scrollScope, offset, 1))) * sign;
                    if (Math.abs(consumed) < Math.abs(value)) {

                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + value + ")";
                        CancellationException cancellationException = new CancellationException(message);
                        // Sets the cause to null explicitly; Throwable then refuses any later
                        // initCause call.
                        cancellationException.initCause(null);
                        scrollCallback.cancel(cancellationException);

                    }

                    return unit;

                }

                // Text drawing. At most one highlight is drawn, then the text. In order of
                // preference: a non-empty startOffset range in the highlight colour, a non-empty
                // endOffset range in the text colour at a fifth of its alpha, or the field's own
                // selection in the highlight colour. Nothing is drawn when the holder has no
                // anchor.
                case 6: {

                    PlayerStateHolder holder = (PlayerStateHolder) first;
                    long selection = ((Timeline) second).selection;
                    OffsetMapping drawScopeHolder = (OffsetMapping) third;
                    DrawScopeExt drawScope = (DrawScopeExt) subject;
                    Anchor anchor = holder.getAnchor();
                    if (anchor != null) {

                        DrawingCanvas canvas = drawScope.getDrawContext().getCanvas();
                        long startRange = ((LongValue) holder.startOffset.getValue()).packed;
                        long endRange = ((LongValue) holder.endOffset.getValue()).packed;
                        PendingState layout = anchor.layout;
                        LineTable bounds = layout.lines;
                        Sized input = layout.input;
                        PaintHolder paint = holder.job;
                        long highlightColor = holder.timeout;
                        if (!(LongValue.isCollapsed(startRange))) {

                            paint.setColorValue(highlightColor);
                            // Offsets pass through the OffsetMapping before the path is built, and
                            // mapped ends that are equal skip drawing.
                            int start = drawScopeHolder.mapOffset(LongValue.min(startRange));
                            int end = drawScopeHolder.mapOffset(LongValue.max(startRange));
                            if (start != end) {

                                canvas.drawPath(layout.getPath(start, end), paint);

                            }

                        } else if (!(LongValue.isCollapsed(endRange))) {

                            long textColor = input.style.getColor();
                            Color2 color = new Color2(textColor);
                            // When the style colour equals 16, this branch uses Color2.Unspecified
                            // in its place.
                            if (textColor == 16L) {

                                color = null;

                            }

                            long baseColor;
                            if (color != null) {

                                baseColor = color.packedValue;

                            } else {

                                baseColor = Color2.Unspecified;

                            }

                            // Alpha is scaled by 0.2, so a fully opaque base colour gives alpha
                            // 0.2.
                            paint.setColorValue(Color2.withAlpha(baseColor, Color2.alpha(baseColor) * 0.2f));
                            int start = drawScopeHolder.mapOffset(LongValue.min(endRange));
                            int end = drawScopeHolder.mapOffset(LongValue.max(endRange));
                            if (start != end) {

                                canvas.drawPath(layout.getPath(start, end), paint);

                            }

                        } else if (!(LongValue.isCollapsed(selection))) {

                            paint.setColorValue(highlightColor);
                            int start = drawScopeHolder.mapOffset(LongValue.min(selection));
                            int end = drawScopeHolder.mapOffset(LongValue.max(selection));
                            if (start != end) {

                                canvas.drawPath(layout.getPath(start, end), paint);

                            }

                        }

                        // The high 32 bits of layout.size are compared with the line table's
                        // width, and the low 32 bits with its height.
                        long layoutSize = layout.size;
                        LineTable textBounds = layout.lines;
                        // Clip to the layout size when the text overflows it and overflow is not visible.
                        boolean clip = (((int) (layoutSize >> 32)) < textBounds.width || textBounds.exceededMaxLines
                                || ((int) (layoutSize & 0xffffffffL)) < textBounds.height) && input.overflow != 3;

                        if (clip) {

                            long clipSize = layout.size;
                            SnapshotSpan clipRect = Equality.rectOf(0L,
                                    (long) Float.floatToRawIntBits((int) (clipSize >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (clipSize & 0xffffffffL)) & 0xffffffffL);
                            // save comes before clipRect, so the restore in the finally block
                            // removes only this clip.
                            canvas.save();
                            canvas.clipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, 1);

                        }

                        PaintSource paintSource = input.style.paint;
                        DrawStyle shaderOrNull = paintSource.shader;
                        ColorSource effect = paintSource.effect;
                        // A missing shader, shadow or decoration falls back to Fill,
                        // ShadowValue.NONE or DecorationMask.NONE.
                        DrawStyle shader = shaderOrNull == null ? Fill.INSTANCE : shaderOrNull;
                        ShadowValue shadowOrNull = paintSource.shadow;
                        ShadowValue shadow = shadowOrNull == null ? ShadowValue.NONE : shadowOrNull;
                        DecorationMask decorationOrNull = paintSource.decoration;
                        DecorationMask decoration = decorationOrNull == null ? DecorationMask.NONE : decorationOrNull;

                        try {

                            Effect brush = effect.getShader();
                            EffectEmpty effectEmpty = EffectEmpty.INSTANCE;
                            // With a brush, the whole line table is drawn in one call, using the
                            // effect's alpha, or 1.0 when the effect is EffectEmpty. Without a
                            // brush, each run paints its paragraph in one solid colour.
                            if (brush != null) {

                                TextBounds.drawWithBrush(bounds, canvas, brush, effect != effectEmpty ? effect.getAlpha() : 1.0f, shadow, shader, decoration);

                            } else {

                                long runColor;
                                if (effect != effectEmpty) {

                                    runColor = effect.getValue();

                                } else {

                                    runColor = Color2.Unspecified;

                                }

                                canvas.save();
                                ArrayList runs = bounds.runs;
                                int runCount = runs.size();
                                // Runs are stacked vertically: after each paragraph the canvas
                                // moves down by its height, and the surrounding save and restore
                                // undo the total translation.
                                for (int index = 0; index < runCount; index++) {

                                    Run run = (Run) runs.get(index);
                                    run.paragraph.paint(canvas, runColor, shadow, shader, decoration);
                                    canvas.translate(0.0f, run.paragraph.getHeight());

                                }

                                canvas.restore();

                            }

                        } finally {

                            // The clip is restored even if drawing throws, which keeps save and
                            // restore paired.
                            if (clip) {

                                canvas.restore();

                            }

                        }
                    }
                    return unit;

                }

                // Context menu builder. It walks the menu data in order and adds one item per
                // entry. Action entries get a label callback, an icon only when iconAttr is
                // non-zero, and a click action bound to menuSource. Separators add the shared
                // divider, and entries of any other type are skipped.
                case 7: {

                    TextContextMenuData menuData = (TextContextMenuData) first;
                    Context context = (Context) second;
                    MenuSource menuSource = (MenuSource) third;
                    MenuBuilder menuBuilder = (MenuBuilder) subject;
                    List components = menuData.components;
                    int count = components.size();
                    for (int index = 0; index < count; index++) {

                        MenuEntry entry = (MenuEntry) components.get(index);
                        if (entry instanceof ActionMenuEntry) {

                            ActionMenuEntry actionMenuEntry = (ActionMenuEntry) entry;
                            ActionCallback label = new ActionCallback(actionMenuEntry, 7);
                            ScrollConsumer icon = null;
                            if (actionMenuEntry.iconAttr != 0) {

                                IconBuilder iconBuilder = new IconBuilder(actionMenuEntry, 0);
                                icon = new ScrollConsumer(-1930700965, iconBuilder, true);

                            }

                            MenuBuilder.addItem(menuBuilder, label, icon, new ActionCallable(actionMenuEntry, 22, menuSource), 6);

                        } else if (entry instanceof ClassifiedEntry) {

                            // Classified entries are added only on API 28 and later and only with
                            // a non-null context. Otherwise they are skipped without a
                            // placeholder.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                ClassifiedEntry classifiedEntry = (ClassifiedEntry) entry;
                                if (context != null) {

                                    int actionIndex = classifiedEntry.actionIndex;
                                    TextClassification classification = classifiedEntry.classification;
                                    // A negative actionIndex uses the classification's own label,
                                    // icon and a MenuAction bound to the context. Any other index
                                    // uses the RemoteAction at that position in getActions.
                                    if (actionIndex < 0) {

                                        ActionCallback label = new ActionCallback(classification, 19);
                                        Drawable drawable = classification.getIcon();
                                        ScrollConsumer icon = null;
                                        if (drawable != null) {

                                            IconBuilder iconBuilder = new IconBuilder(drawable, 2);
                                            icon = new ScrollConsumer(-1123224187, iconBuilder, true);

                                        }

                                        MenuBuilder.addItem(menuBuilder, label, icon, new MenuAction(context, 4, classification), 6);

                                    } else {

                                        RemoteAction remoteAction = classification.getActions().get(actionIndex);
                                        // The action at index 0 always gets an icon. Later actions
                                        // get one only when shouldShowIcon is true.
                                        boolean primary = actionIndex == 0;
                                        ActionCallback label = new ActionCallback(remoteAction, 20);
                                        ScrollConsumer icon = null;
                                        if (primary || remoteAction.shouldShowIcon()) {

                                            IconBuilder iconBuilder = new IconBuilder(remoteAction, 3);
                                            icon = new ScrollConsumer(-1261173016, iconBuilder, true);

                                        }

                                        MenuBuilder.addItem(menuBuilder, label, icon, new DispatchCallable(remoteAction, 9), 6);

                                    }

                                }

                            }

                        } else if (entry instanceof SeparatorEntry) {

                            menuBuilder.items.add(NightModeChecker.DIVIDER);

                        }

                    }
                    return unit;

                }

                // Button refresh. buildLabel combines the label with the subject string, the
                // result is set on the held button, and the activity's refreshUi runs afterwards.
                // An empty holder goes to throwUninitialized before any text is set.
                case 8: {

                    ValueHolder coroutineScopeRef = (ValueHolder) first;
                    DiPlayActivity diPlayActivity = (DiPlayActivity) second;
                    String label = (String) third;
                    String scope = (String) subject;
                    Object button = coroutineScopeRef.value;
                    if (button == null) {

                        ObjectEquality.throwUninitialized("assign");
                        throw null;

                    }

                    ((Button) button).setText(DiPlayActivity.buildLabel(diPlayActivity, label, scope));
                    diPlayActivity.refreshUi();
                    return unit;

                }

                // Horizontal clip. The element's packed size comes from sizeHolder. When its width
                // is positive, content is drawn clipped to the element's box widened by 4 dp on
                // each side. A width of 0 or less draws the content without any clip.
                case 9: {

                    ValueHolder sizeHolder = (ValueHolder) first;
                    ContentPadding contentLayout = (ContentPadding) second;
                    HorizontalBias padding = (HorizontalBias) third;
                    Disposable2 event = (Disposable2) subject;
                    // High 32 bits carry the width and low 32 bits the height, both as raw float
                    // bits.
                    long packedSize = ((PackedSize) sizeHolder.value).packedValue;
                    float intBitsToFloat = Float.intBitsToFloat((int) (packedSize >> 32));
                    if (intBitsToFloat > 0.0f) {

                        float inset = event.toPx(4.0f);
                        DrawContext2 drawContext = event.getDrawContext();
                        float startPadding = event.toPx(contentLayout.start(event.getLayoutDirection()));
                        float endPadding = event.toPx(contentLayout.end(event.getLayoutDirection()));
                        int widthPx = MathUtils.roundToInt(intBitsToFloat);
                        int availablePx = MathUtils.roundToInt(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - startPadding - endPadding);
                        LayoutDirection layoutDirection = event.getLayoutDirection();
                        float bias = padding.bias;
                        // Bias alignment: -1 puts the element at the start of the free space, 0
                        // centres it and 1 puts it at the end, with the bias negated in
                        // right-to-left layouts. For example, 200 px available and 50 px wide at
                        // bias 0 gives round(1 × 75) = 75, plus the start padding.
                        float left = Math.round((1.0f + (layoutDirection != LayoutDirection.Ltr ? bias * -1.0f : bias))
                                * ((availablePx - widthPx) / 2.0f)) + startPadding;
                        float halfWidth = intBitsToFloat / 2.0f;
                        float center = left + halfWidth;
                        float clipLeft = center - halfWidth - inset;
                        // The clip is clamped to the drawing area: never left of 0 and never right
                        // of the drawing width.
                        if (clipLeft < 0.0f) {

                            clipLeft = 0.0f;

                        }

                        float clipRight = center + halfWidth + inset;
                        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
                        if (clipRight > intBitsToFloat2) {

                            clipRight = intBitsToFloat2;

                        }

                        float intBitsToFloat3 = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                        // Vertically, the clip spans half the element's height on each side of 0,
                        // for example -10 to 10 for a height of 20.
                        float top = -intBitsToFloat3 / 2.0f;
                        float bottom = intBitsToFloat3 / 2.0f;
                        DrawContext2 drawContext2 = drawContext;
                        // The size is saved and put back together with the canvas state, so
                        // drawing the content leaves neither one changed.
                        long savedSize = drawContext2.getSize();
                        drawContext2.getCanvas().save();
                        try {

                            ((DrawContext2) drawContext2.transformTarget.drawContext).getCanvas().clipRect(clipLeft, top, clipRight, bottom, 0);
                            event.drawContent();

                        } finally {

                            drawContext2.getCanvas().restore();
                            drawContext2.setSize(savedSize);

                        }

                    } else {

                        event.drawContent();

                    }
                    return unit;

                }

                // Wi-Fi scan pause request. first is the key added to the pausers set, second
                // tells whether the request is still wanted, and third receives a log line. A
                // request no longer wanted is reported as cancelled. When the context is already
                // paused, it reports done at once.
                case 10: {

                    DispatchCallable flowState = (DispatchCallable) second;
                    FunctionReferenceAdapter inFlow = (FunctionReferenceAdapter) third;
                    ScanContext scanContext = (ScanContext) subject;
                    ActionHandler resolveApi = scanContext.journal;
                    Set activeScans = scanContext.pausers;
                    boolean proceed = ((Boolean) flowState.provide()).booleanValue();
                    String str14 = "cancelled";
                    ScanResult scanResult;
                    if (!proceed) {

                        scanResult = new ScanResult(false, "cancelled");

                    } else {

                        // The finally block below takes the key out again unless the pause is
                        // kept.
                        activeScans.add(first);
                        if (scanContext.paused) {

                            scanResult = new ScanResult(true, "done");

                        } else {

                            boolean keep = false;
                            boolean journaled = false;
                            boolean wifiWasEnabled;
                            Outcome result = null;
                            try {

                                wifiWasEnabled = ((Boolean) scanContext.wifiEnabled.provide()).booleanValue();
                                // toggle is tried only when wifiEnabled was true or journal,
                                // invoked with true, returns true. Otherwise journaled stays
                                // false.
                                if (wifiWasEnabled || ((Boolean) resolveApi.invoke(Boolean.TRUE)).booleanValue()) {

                                    journaled = true;
                                    result = (Outcome) scanContext.toggle.invoke(Boolean.FALSE);
                                    // The pause counts as active when toggle returns DONE, or
                                    // returns ALREADY_OFF while wifiEnabled was true at the start.
                                    boolean isActive = result == Outcome.DONE || (result == Outcome.ALREADY_OFF && wifiWasEnabled);
                                    scanContext.paused = isActive;
                                    // flowState is asked again after toggling, so a request
                                    // withdrawn in the meantime is not kept even though the pause
                                    // took effect.
                                    keep = isActive && ((Boolean) flowState.provide()).booleanValue();
                                    // When the pause failed, the outcome needs rollback and
                                    // wifiEnabled was false, journal is invoked with false to undo
                                    // the earlier call with true.
                                    if (!scanContext.paused && (result.needsRollback && !wifiWasEnabled)) {

                                        resolveApi.invoke(Boolean.FALSE);

                                    }

                                }

                            } finally {

                                // This also runs on exceptions, so a failing step never leaves the
                                // key in the set.
                                if (!keep) {

                                    activeScans.remove(first);

                                }

                            }

                            // journal-failed means toggle was never tried. done means the pause is
                            // kept. Otherwise the reason is the outcome's reason if the pause
                            // failed, or cancelled if it succeeded but was withdrawn, and reset
                            // runs in both of those cases.
                            if (!journaled) {

                                scanResult = new ScanResult(false, "journal-failed");

                            } else if (keep) {

                                scanResult = new ScanResult(true, "done");

                            } else {

                                String reason = !scanContext.paused ? result.reason : str14;
                                scanContext.reset();
                                scanResult = new ScanResult(false, reason);

                            }
                        }
                    }

                    int apiLevel = Build.VERSION.SDK_INT;
                    // Every path, including the early cancelled one, ends by logging the paused
                    // flag, the reason and the API level.
                    inFlow.invoke("Wi-Fi connectivity scans paused=" + scanResult.paused + " reason=" + scanResult.reason + " api=" + apiLevel);
                    return unit;

                }

                // Pointer drag. If the source is enabled, has non-empty text and has a state with
                // an anchor, the selection is updated to the pointer position using node as the
                // adjustment. The change is then consumed and the shared flag set; otherwise the
                // event is left untouched.
                case 11: {

                    HotspotSession session = (HotspotSession) first;
                    SelectionAdjustment node = (SelectionAdjustment) second;
                    BooleanHolder mutableBooleanState2 = (BooleanHolder) third;
                    PointerInputChange handle = (PointerInputChange) subject;
                    long packed = handle.position;
                    TextStyleSource source = (TextStyleSource) session.manager;
                    PlayerStateHolder holder;
                    boolean handled;
                    if (source.isEnabled() && source.getSelection().annotatedText.text.length() != 0
                            && (holder = source.state) != null && holder.getAnchor() != null) {

                        source.updateSelection(source.getSelection(), packed, false, false, node, false);
                        handled = true;

                    } else {

                        handled = false;

                    }

                    if (handled) {

                        handle.consume();
                        mutableBooleanState2.value = true;

                    }

                    return unit;

                }

                // Turns the list into a value with toValue. The value goes to the holder's
                // onValueChanged when a holder is set, and then always to notify2.
                case 12: {

                    StateBundle oppositeStates = (StateBundle) first;
                    ItemOwner notify2 = (ItemOwner) second;
                    ValueHolder lastResult = (ValueHolder) third;
                    List roleDecisions = (List) subject;
                    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) lastResult.value;
                    Timeline snapshot = oppositeStates.toValue(roleDecisions);
                    if (coroutineScopeHolder != null) {

                        coroutineScopeHolder.onValueChanged(null, snapshot);

                    }

                    notify2.invoke(snapshot);
                    return unit;

                }

                // Tag 13 hands the subject, an edit state, to applyEditCommand.
                case 13:

                    return applyEditCommand(subject);

                // Text toolbar builder, used for tag 0 and every tag without its own case. Items
                // sit between a leading and a trailing separator. Cut needs a non-empty selection,
                // an editable field and a clipboard; copy drops the editable check; paste needs
                // editable, canPaste and a clipboard. Select all shows unless the selection
                // already covers the whole text. The Autofill item shows only on API 26 and later,
                // for an editable field with a collapsed cursor.
                default: {

                    TextStyleSource textStyleSource = (TextStyleSource) first;
                    ContentProvider2 callback = (ContentProvider2) second;
                    Context context = (Context) third;
                    TextMenuItems $this$buildMap = (TextMenuItems) subject;
                    // list and arrayList are the same items list, so every entry lands in one list
                    // in the order added.
                    ObjectList list = $this$buildMap.items;
                    ObjectList arrayList = $this$buildMap.items;
                    SeparatorEntry separatorEntry = SeparatorEntry.INSTANCE;
                    list.add(separatorEntry);
                    TextToolbarItem _this_ = TextToolbarItem.Autofill;
                    boolean z = !LongValue.isCollapsed(textStyleSource.getSelection().selection) && textStyleSource.isEditable() && textStyleSource.clipboard != null;
                    TextSelectionAction textSelectionAction = new TextSelectionAction(textStyleSource, null, 1);
                    MenuAction disposer = new MenuAction(callback, 6, textSelectionAction);
                    Resources resources = context.getResources();
                    // Each click handler wraps a MenuAction that runs the item's
                    // TextSelectionAction through callback. The tags 1, 2 and 3 go with cut, copy
                    // and paste here.
                    ClickHandler clickHandler = new ClickHandler(disposer, 8, null);
                    if (z) {

                        MenuEntry menuEntry = new ActionMenuEntry(Checks.CUT_ID, resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, clickHandler);
                        arrayList.add(menuEntry);

                    }

                    TextToolbarItem _this_2 = TextToolbarItem.Autofill;
                    boolean z2 = !LongValue.isCollapsed(textStyleSource.getSelection().selection) && textStyleSource.clipboard != null;
                    TextSelectionAction textSelectionAction2 = new TextSelectionAction(textStyleSource, null, 2);
                    MenuAction disposer2 = new MenuAction(callback, 6, textSelectionAction2);
                    Resources resources2 = context.getResources();
                    ClickHandler clickHandler2 = new ClickHandler(disposer2, 8, null);
                    if (z2) {

                        MenuEntry menuEntry2 = new ActionMenuEntry(Checks.COPY_ID, resources2.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, clickHandler2);
                        arrayList.add(menuEntry2);

                    }

                    TextToolbarItem _this_3 = TextToolbarItem.Autofill;
                    boolean z3 = textStyleSource.isEditable() && ((Boolean) textStyleSource.canPaste.getValue()).booleanValue() && textStyleSource.clipboard != null;
                    TextSelectionAction textSelectionAction3 = new TextSelectionAction(textStyleSource, null, 3);
                    MenuAction disposer3 = new MenuAction(callback, 6, textSelectionAction3);
                    Resources resources3 = context.getResources();
                    ClickHandler clickHandler3 = new ClickHandler(disposer3, 8, null);
                    if (z3) {

                        MenuEntry menuEntry3 = new ActionMenuEntry(Checks.PASTE_ID, resources3.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, clickHandler3);
                        arrayList.add(menuEntry3);

                    }

                    TextToolbarItem _this_4 = TextToolbarItem.Autofill;
                    // A selection of length 5 in a 5-character text hides select all; a selection
                    // of length 3 shows it.
                    boolean z4 = LongValue.length(textStyleSource.getSelection().selection) != textStyleSource.getSelection().annotatedText.text.length();
                    SelectAllAction selectAllAction = new SelectAllAction(textStyleSource, 0);
                    SelectAllAction selectAllAction2 = new SelectAllAction(textStyleSource, 1);
                    Resources resources4 = context.getResources();
                    // Select all passes one action as the handler's first argument and another as
                    // its third.
                    ClickHandler clickHandler4 = new ClickHandler(selectAllAction2, 8, selectAllAction);
                    if (z4) {

                        MenuEntry menuEntry4 = new ActionMenuEntry(Checks.SELECT_ALL_ID, resources4.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, clickHandler4);
                        arrayList.add(menuEntry4);

                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        TextToolbarItem _this_5 = TextToolbarItem.Autofill;
                        int z5 = textStyleSource.isEditable() && LongValue.isCollapsed(textStyleSource.getSelection().selection) ? 1 : none;
                        SelectAllAction selectAllAction3 = new SelectAllAction(textStyleSource, 2);
                        Resources resources5 = context.getResources();
                        ClickHandler clickHandler5 = new ClickHandler(selectAllAction3, 8, null);
                        if (z5 != 0) {

                            MenuEntry menuEntry5 = new ActionMenuEntry(_this_5.key, resources5.getString(_this_5.labelResId), _this_5.iconResId, clickHandler5);
                            arrayList.add(menuEntry5);

                        }

                    }

                    arrayList.add(separatorEntry);
                    return unit;

                }

            }

        } catch (Throwable th3) {

            // The original throwable passes on unchanged. rethrow's return type only lets this be
            // written as a throw statement.
            throw rethrow(th3);

        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is, checked or
        // not, and the method never returns normally.
        throw (T) thrown;
    }
}
