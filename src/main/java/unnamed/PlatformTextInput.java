package unnamed;

// The platform side of a text field: the input method session, its state and the keyboard.
public interface PlatformTextInput {
    void startInput(Timeline value, ImeOptions options, EditCallback onEdit, ImeActionCallback onAction);

    void updateState(Timeline value, OffsetMapping editorState, PendingState pendingState, TextInputConfig config,
            TextBounds innerBounds, TextBounds outerBounds);

    void restartInput();

    void updateEditorState(Timeline oldValue, Timeline newValue);

    void showKeyboard();

    void hideKeyboard();

    void stopInput();

    void updateCursorRect(TextBounds bounds);
}
