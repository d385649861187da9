package unnamed;

/**
 * The text field whose cursor anchor the input method is told of: state is the node that keeps
 * its latest layout, whose coordinates place the text on the screen.
 */
public final class TextFieldEditor {
    public final StateScope state;

    public TextFieldEditor(StateScope state) {
        this.state = state;
    }
}
