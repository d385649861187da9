package unnamed;

/**
 * The log tag of the worker wrapper, which runs one work request.
 */
public final class WorkerLogTags {
    public static final String TAG = Logger2.tagWithPrefix("WorkerWrapper");

    private WorkerLogTags() {
    }
}
