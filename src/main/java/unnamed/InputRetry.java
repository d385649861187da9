package unnamed;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/** Retries taking a codec input buffer, draining output between attempts. */
public final class InputRetry {

    /**
     * Tries up to attempts times while running holds. Returns the buffer index, or -1 when none
     * became free or running turned false.
     */
    public static int dequeue(BooleanSupplier running, Runnable drain, IntSupplier dequeue, int attempts) {
        for (int i = 0; i < attempts && running.getAsBoolean(); i++) {
            int index = dequeue.getAsInt();
            if (index >= 0) {
                return index;
            }
            drain.run();
        }
        return -1;
    }

    private InputRetry() {
    }
}
