/*
 * Names four actions: start input, stop input, show keyboard, hide keyboard.
 */
package unnamed;

public enum KeyboardInputAction {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
