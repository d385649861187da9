package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text field's access to the keyboard: the platform input it starts sessions on, and the
 * session started last (a session acts only while it is the current one).
 */
public final class ScopeRegistry {
    public final PlatformTextInput actionQueue;
    public final AtomicReference currentScope = new AtomicReference();

    public ScopeRegistry(PlatformTextInput actionQueue) {
        this.actionQueue = actionQueue;
    }
}
