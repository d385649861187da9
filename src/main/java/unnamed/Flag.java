package unnamed;

import java.io.File;

/** The cancel probe of a journaled command: true once the cancel file exists or the deadline passed. */
public final class Flag implements Action2 {
    public final File cancelFile;
    /** A System.nanoTime() deadline; 0 or less means none. */
    public final long deadlineNanos;

    public Flag(File cancelFile, long deadlineNanos) {
        this.cancelFile = cancelFile;
        this.deadlineNanos = deadlineNanos;
    }

    @Override
    public final Object provide() {
        return cancelFile.exists() || (deadlineNanos > 0L && System.nanoTime() >= deadlineNanos);
    }
}
