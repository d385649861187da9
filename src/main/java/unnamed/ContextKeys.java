package unnamed;

// Keys of the coroutine context elements looked up by key; a job element answers JOB.
public final class ContextKeys {
    public static final ConfigOwner JOB = new ConfigOwner() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    /** The key of the continuation interceptor, that is the dispatcher, of a context. */
    public static final ConfigOwner INTERCEPTOR = new ConfigOwner() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };
}
