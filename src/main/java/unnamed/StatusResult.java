package unnamed;

/**
 * What a disposable effect leaves to undo when it leaves the composition. Kind 1: the effect
 * started a keyboard session whose end the session itself handles, so nothing is undone here.
 */
public final class StatusResult implements Disposable {
    public final int kind;

    public StatusResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Kind 1 has nothing of its own to release.
    }
}
