package unnamed;

import java.util.List;

/**
 * State of a text field's editor: the composing region (null when none), what runs IME actions,
 * the latest text layout, and the processor that applies edit commands and gives the new value.
 */
public final class EditorState {
    public Object composing;
    public ActionRunner actionRunner;
    public Object layoutResult;
    public Function1 processor;
    /** The caret's x kept between key moves up and down. */
    public final CursorState cursor = new CursorState();

    /** The text layout as last measured, or null before the first layout. */
    public final Object current() {
        return layoutResult;
    }

    /** Applies edit commands to the editing buffer and returns the field's new value. */
    public final Object applyCommands(List commands) {
        return processor.invoke(commands);
    }
}
