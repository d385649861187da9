package unnamed;

/** Kind 0: on the application thread, the manager's copy takes value; a change is told to its listener. */
public final class SetAudioSessionTask implements Runnable {
    public final AudioSessionManager manager;
    public final Object value;
    public final int kind;

    public SetAudioSessionTask(AudioSessionManager manager, Object value, int kind) {
        this.manager = manager;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioSessionManager target = this.manager;
                if (ObjectEquality.areEqual(target.applicationValue, this.value)) {
                    return;
                }
                target.applicationValue = this.value;
                UnaryFunction listener = target.listener;
                if (listener != null) {
                    listener.invoke(this.value);
                }
                return;
            }
            default:
                throw new IllegalStateException("SetAudioSessionTask kind " + this.kind);
        }
    }
}
