package unnamed;

/** The shared executor of the architecture components; it hands work to its delegate. */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;
    public final DefaultExecutor delegate = new DefaultExecutor();

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }
}
