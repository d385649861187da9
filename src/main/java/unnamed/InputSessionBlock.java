package unnamed;

/**
 * What a text input session starts with (kind 0, TextInputSession2.startInput): the field's value,
 * its editor options and the callbacks its input connections report edits and IME actions to.
 */
public final class InputSessionBlock {
    public final Timeline value;
    public final TextInputSession2 adapter;
    public final ImeOptions imeOptions;
    public final CommandDispatcher onEditCommand;
    public final ActionDispatcher onImeActionPerformed;
    public final int kind;

    public InputSessionBlock(Timeline value, TextInputSession2 adapter, ImeOptions imeOptions, CommandDispatcher onEditCommand,
            ActionDispatcher onImeActionPerformed, int kind) {
        this.value = value;
        this.adapter = adapter;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeActionPerformed = onImeActionPerformed;
        this.kind = kind;
    }

    /** Starts session with the value, options and callbacks. */
    public final void start(AndroidInputSession session) {
        switch (this.kind) {
            case 0:
                session.state = this.value;
                session.imeOptions = this.imeOptions;
                session.onEditCommand = this.onEditCommand;
                session.onImeActionPerformed = this.onImeActionPerformed;
                // The input method takes up the new session.
                session.inputMethods.getInputMethodManager().restartInput(session.view);
                return;
            default:
                throw new IllegalStateException("InputSessionBlock kind " + this.kind);
        }
    }
}
