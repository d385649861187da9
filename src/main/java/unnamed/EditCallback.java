package unnamed;

/** Receives the edit commands (a List) the keyboard sends. */
public interface EditCallback extends InputCallback {
}
