package unnamed;

import android.os.Messenger;

/**
 * Receives the result of an engine's stop work. It may be called from a background thread, so
 * the reply is made on the engine's main handler: the 12 s forced stop is cancelled and the stop
 * is reported with its clean flag.
 */
public final class EngineCallback {
    public final EngineService service;
    public final BootRepairTask timeoutTask;
    public final Messenger replyTo;

    public EngineCallback(EngineService service, BootRepairTask timeoutTask, Messenger replyTo) {
        this.service = service;
        this.timeoutTask = timeoutTask;
        this.replyTo = replyTo;
    }

    public final void accept(boolean clean) {
        service.mainHandler.post(() -> {
            service.mainHandler.removeCallbacks(timeoutTask);
            service.markStopped(replyTo, clean);
        });
    }
}
