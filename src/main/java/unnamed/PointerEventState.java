/*
 * Captures a pointer event: the changed pointers and, when the source holds an Android
 * MotionEvent, that event's classification, button state, meta state and masked action. The action
 * becomes a kind code from 0 to 6. Without a MotionEvent the kind is worked out from the pointer
 * changes, and the other values are 0.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {
    public final int buttonState;
    public final TaggedHolder eventSource;
    public final int metaState;
    public final List pointers;
    public final int classification;
    public int actionKind;

    public PointerEventState(List pointers, TaggedHolder eventSource) {
        this.pointers = pointers;
        this.eventSource = eventSource;
        MotionEvent classificationEvent;
        // getClassification exists only from API 29, so on older devices classification is always
        // 0.
        if (Build.VERSION.SDK_INT >= 29 && (classificationEvent = currentMotionEvent()) != null) {
            this.classification = classificationEvent.getClassification();
        } else {
            this.classification = 0;
        }
        MotionEvent buttonEvent = currentMotionEvent();
        this.buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
        MotionEvent metaEvent = currentMotionEvent();
        this.metaState = metaEvent != null ? metaEvent.getMetaState() : 0;
        // Without a motion event the kind comes from the first pointer that went up or down.
        MotionEvent actionEvent = currentMotionEvent();
        int kind;
        if (actionEvent == null) {
            // Stays 3 when no pointer changed to up or down. If the first such change is an up,
            // the result is 2 even when a later pointer went down.
            kind = 3;
            int size = pointers.size();
            for (int index = 0; index < size; index++) {
                PointerInputChange change = (PointerInputChange) pointers.get(index);
                if (PointerChanges.changedToUp(change)) {
                    kind = 2;
                    break;
                }
                if (PointerChanges.changedToDown(change)) {
                    kind = 1;
                    break;
                }
            }
        } else {
            // Masked actions: DOWN and POINTER_DOWN give 1, UP and POINTER_UP give 2, MOVE and
            // HOVER_MOVE give 3, HOVER_ENTER gives 4, HOVER_EXIT gives 5, SCROLL gives 6, and
            // anything else, such as CANCEL, gives 0.
            switch (actionEvent.getActionMasked()) {
                case 0:
                case 5:
                    kind = 1;
                    break;
                case 1:
                case 6:
                    kind = 2;
                    break;
                case 2:
                case 7:
                    kind = 3;
                    break;
                case 8:
                    kind = 6;
                    break;
                case 9:
                    kind = 4;
                    break;
                case 10:
                    kind = 5;
                    break;
                default:
                    kind = 0;
                    break;
            }
        }
        this.actionKind = kind;
    }

    public final MotionEvent currentMotionEvent() {
        TaggedHolder taggedHolder = this.eventSource;
        if (taggedHolder != null) {
            // The MotionEvent sits two levels down, in the extra of the holder's extra; a null
            // eventSource gives null.
            return (MotionEvent) ((TaggedHolder) taggedHolder.extra).extra;
        }
        return null;
    }
}
