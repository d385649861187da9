package unnamed;

import java.util.List;

/**
 * Hardware-key input of a text field: the editor state, the current value and how offsets map
 * between it and what is shown, whether the field is editable and single-line, the dead key
 * waiting to combine, the IME action, undo history, clipboard actions, and where new values go.
 */
public final class KeyInputHandler {
    public final EditorState editorState;
    public final EditorState layoutProvider;
    public final Clipboard selectionManager;
    public final Function1 onValueChange;
    public final UndoHistory undoHistory;
    public final DeadKeyState deadKeyState = new DeadKeyState();
    public final Interaction interactionState = new Interaction();
    public Timeline value;
    public Object mapping;
    public boolean editable;
    public boolean singleLine;
    public int imeAction;

    public KeyInputHandler(EditorState editorState, Clipboard selectionManager, Timeline value, Object mapping,
            boolean editable, boolean singleLine, int imeAction, UndoHistory undoHistory, Function1 onValueChange) {
        this.editorState = editorState;
        this.layoutProvider = editorState;
        this.selectionManager = selectionManager;
        this.value = value;
        this.mapping = mapping;
        this.editable = editable;
        this.singleLine = singleLine;
        this.imeAction = imeAction;
        this.undoHistory = undoHistory;
        this.onValueChange = onValueChange;
    }

    /** Applies the edit commands and hands the resulting value on. */
    public final void apply(List commands) {
        onValueChange.invoke(editorState.applyCommands(commands));
    }

    /** Typed text goes through the same path as other edit commands. */
    public final void dispatch(List commands) {
        apply(commands);
    }

    /** The clipboard actions of the field's selection. */
    public interface Clipboard {
        void copy(boolean cancelSelection);

        void paste();

        void cut();
    }

    /** Whether a key action ran since the field last showed its cursor handles. */
    public static final class Interaction {
        public boolean active;
    }
}
