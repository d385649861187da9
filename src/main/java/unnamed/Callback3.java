package unnamed;

import android.os.Handler;

/**
 * Merged callback. Kind 8 (target the application, extra the main handler): refreshes the mode
 * switch button of every registered activity on the main thread.
 */
public final class Callback3 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object extra;

    public Callback3(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((Handler) this.extra).post(new TaskRunner(this.target, 27));
                return;
            default:
                throw new IllegalStateException("Callback3 kind " + this.kind);
        }
    }

    /** Runs the call for the host and returns its result; the refresh has none. */
    public final Object dispatch() throws SerializationFailure {
        run();
        return null;
    }
}
