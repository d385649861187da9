package unnamed;

/** Kind 9: tells an AudioSinkListener that its audio track was released. */
public final class ListenerTask implements Runnable {
    public final Object listener;
    public final int kind;

    public ListenerTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((AudioSinkListener) this.listener).onAudioTrackReleased();
    }
}
