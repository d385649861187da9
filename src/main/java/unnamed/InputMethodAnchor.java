package unnamed;

/**
 * What a text input session talks to the keyboard through: its view, the lazily fetched
 * InputMethodManager (a LazyValue) and the keyboard controller's callback.
 */
public final class InputMethodAnchor {
    public Object view;
    public Object imeManager;
    public Object callback;
}
