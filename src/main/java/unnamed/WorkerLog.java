package unnamed;

/**
 * The log tag of the worker wrapper, which runs one work request.
 */
public final class WorkerLog {
    public static final String TAG = Logger2.tagWithPrefix("WorkerWrapper");

    private WorkerLog() {
    }
}
