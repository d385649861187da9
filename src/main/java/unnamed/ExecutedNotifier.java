package unnamed;

import java.util.ArrayList;

/** Kind 0: tells the processor's listeners that the work of key ended without needing a reschedule. */
public final class ExecutedNotifier implements Runnable {
    public final WorkStoreManager processor;
    public final int kind;
    public final WorkKey key;

    public ExecutedNotifier(WorkStoreManager processor, int kind, WorkKey key) {
        this.processor = processor;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void run() {
        ArrayList listeners;
        synchronized (this.processor.lock) {
            listeners = new ArrayList<>(this.processor.listeners);
        }
        for (Object listener : listeners) {
            ((ConnectionListener) listener).onDeviceChanged(new GenerationalWorkId(this.key.workSpecId, this.key.generation), false);
        }
    }
}
