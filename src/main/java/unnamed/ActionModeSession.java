package unnamed;

/** One showing of a floating text toolbar; closing it (once) runs onClose. */
public final class ActionModeSession {
    public final Runnable onClose;
    public boolean closed;

    public ActionModeSession(Runnable onClose) {
        this.onClose = onClose;
    }

    public final void close() {
        if (!this.closed) {
            this.closed = true;
            this.onClose.run();
        }
    }
}
