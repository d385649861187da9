package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The foreground work's bookkeeping: the runtime whose processor runs the work, and, under lock,
 * the tracked work specs and the job that watches each one's constraints (both by work id).
 */
public final class RequestHolder {
    public final WorkManagerHandle runtime;
    public final Object tracker;
    public final BluetoothHeadsetManager executors;
    public final Object lock = new Object();
    public final LinkedHashMap specs = new LinkedHashMap();
    public final HashMap jobs = new HashMap();

    public RequestHolder(WorkManagerHandle runtime, Object tracker, BluetoothHeadsetManager executors) {
        this.runtime = runtime;
        this.tracker = tracker;
        this.executors = executors;
    }
}
