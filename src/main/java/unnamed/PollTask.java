package unnamed;

/** A periodic task chosen by kind. Kind 8: the vehicle output poll (once a second), which publishes the navigation state when it changed. */
public final class PollTask implements Runnable {
    public final int kind;

    public PollTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                // Nothing is published before OutputManager.init stored the context.
                if (AutoStartState.context != null) {
                    OutputManager.publishState();
                }
                return;
            default:
                throw new IllegalStateException("PollTask kind " + this.kind);
        }
    }
}
