package unnamed;

import java.lang.ref.WeakReference;

/**
 * The future handed to the caller of a completer-based task. Its completer is held weakly (h), so a
 * completer that was dropped without completing shows in the future's description.
 */
public final class ix {
    public final WeakReference h;

    public ix(FutureCompleter completer) {
        this.h = new WeakReference(completer);
    }
}
