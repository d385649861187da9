package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A close step that Connection2.closeQuietly runs; kind 0 closes a tunneled iAP2 link.
 */
public final class CloseTask implements Runnable {
    public final Object target;
    public final int kind;

    public CloseTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((Closeable) this.target).close();
        } catch (IOException e) {
            // closeQuietly logs what a close step throws.
            throw new IllegalStateException(e);
        }
    }
}
