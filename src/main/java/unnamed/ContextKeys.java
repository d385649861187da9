package unnamed;

// Keys of the coroutine context elements looked up by key; a job element answers JOB.
public final class ContextKeys {
    public static final ConfigOwner JOB = new ConfigOwner() {
        @Override
        public String toString() {
            return "Job";
        }
    };
}
