package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * A handler that holds tasks in queue until start(), then runs them (and every later task) on
 * its looper.
 */
public final class MainLooperHandler extends Handler {
    public List queue;
    public boolean started;

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public synchronized void start() {
        started = true;
        if (queue != null) {
            for (Object task : queue) {
                post((Runnable) task);
            }
            queue.clear();
        }
    }

    public synchronized void submit(Runnable task) {
        if (started || queue == null) {
            post(task);
        } else {
            queue.add(task);
        }
    }
}
