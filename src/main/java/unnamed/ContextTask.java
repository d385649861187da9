package unnamed;

import android.content.Context;

/** A task on a context, chosen by kind. Kind 2: the CarPlay calls were dropped, so the call shown on the cluster ends. */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                SettingsStore store = CarPlayCallWatcher.lock;
                synchronized (store) {
                    store.value = null;
                }
                CarPlayCallWatcher.updateCallState(null, this.context);
                return;
            default:
                throw new IllegalStateException("ContextTask kind " + this.kind);
        }
    }
}
