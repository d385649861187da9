package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A worker thread with its own looper: posted LoopMessages go to [handler] on that thread, in
 * order, after their delay (a negative delay means at once).
 */
public final class WorkerLoop {
    public final Object thread;
    public final ItemHandler handler;
    private final Handler looperHandler;

    public WorkerLoop(String name, ItemHandler handler) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = handler;
        this.looperHandler = new Handler(handlerThread.getLooper());
    }

    public void post(int delayMs, LoopMessage message) {
        this.looperHandler.postDelayed(() -> this.handler.handle(message), Math.max(0, delayMs));
    }
}
