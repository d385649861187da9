/*
 * pointerInput chains a PointerInputSpec, built from the key and handler, onto the given Condition
 * through and; defaultModifier is one shared PointerEventState.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {

    public static final PointerEventState defaultModifier = new PointerEventState(EmptyItems.INSTANCE, null);

    public static final Condition pointerInput(Condition condition, Object obj, PointerInputEventHandler pointerInputEventHandler) {
        return condition.and(new PointerInputSpec(obj, null, pointerInputEventHandler, 6));
    }
}
