package unnamed;

// The text input service a text field talks to: session, state, cursor and keyboard.
public interface TextInputServiceAdapter {
    void disposeInput();

    void notifyStateChanged(Timeline oldValue, Timeline newValue);

    void startInput(Timeline value, ImeOptions options, CommandDispatcher onImeOptionsChanged,
            ActionDispatcher onImeActionPerformed);

    void stopInput();

    void updateState(Timeline value, OffsetMapping inputTransformation, PendingState layoutResult, TextInputConfig textFieldRect,
            TextBounds isStylusHandwritingEnabled, TextBounds handleRect);

    void requestCursorRect(TextBounds rect);

    void onShowKeyboard();

    void onHideKeyboard();
}
