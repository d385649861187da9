package unnamed;

/** Locals a text field reads from the tree around it. */
public final class LocalKeys {
    // The soft keyboard controller of the text field's view; null where none is provided.
    public static final LocalKey keyboardController = new LocalKey("LocalSoftwareKeyboardController");

    private LocalKeys() {
    }
}
