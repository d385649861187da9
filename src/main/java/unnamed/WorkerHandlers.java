package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handlers that run on a worker thread of their own.
 */
public final class WorkerHandlers {
    private static int count;

    private WorkerHandlers() {
    }

    public static Handler create() {
        int index;
        synchronized (WorkerHandlers.class) {
            index = ++count;
        }
        HandlerThread thread = new HandlerThread("audio-worker-" + index);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
