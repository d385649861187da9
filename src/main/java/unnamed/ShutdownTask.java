package unnamed;

/** A shutdown step: marked stopped, then its releaser lets go of what it held. */
public final class ShutdownTask {
    public volatile boolean stopped;
    public final Releasable releaser;

    public ShutdownTask(Releasable releaser) {
        this.releaser = releaser;
    }
}
