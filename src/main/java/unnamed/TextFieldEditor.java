package unnamed;

/**
 * The text field whose cursor anchor the input method is told of: state is its text input node,
 * which keeps its latest layout coordinates (layoutState); they place the text on the screen.
 */
public final class TextFieldEditor {
    public final TextInputModifierNode state;

    public TextFieldEditor(TextInputModifierNode state) {
        this.state = state;
    }
}
