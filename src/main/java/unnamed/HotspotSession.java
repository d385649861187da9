package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A session under one name for three kinds of callers:
 * - a local-only hotspot request (HotspotController): the reservation or error it ended with, and
 *   whether it was stopped, all guarded by the controller's lock;
 * - a named output (OutputManager): start runs the output's starter and stop its clear action,
 *   both in order on a thread of the output's name;
 * - an activity's fully-drawn report: lock guards active (the report was made) and action is the
 *   report to run;
 * - a text field's selection handle: manager is the selection source it reads.
 */
public final class HotspotSession {
    public Object reservation;
    public Object error;
    public boolean stopped;

    public final Object lock = new Object();
    public boolean active;
    public Object action;
    public Object manager;

    public final String name;
    public final ValueProvider3 clear;
    private ExecutorService executor;

    public HotspotSession() {
        this.name = null;
        this.clear = null;
    }

    public HotspotSession(String name, ValueProvider3 clear) {
        this.name = name;
        this.clear = clear;
    }

    private ExecutorService executor() {
        if (this.executor == null) {
            String threadName = this.name;
            this.executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, threadName);
                thread.setDaemon(true);
                return thread;
            });
        }
        return this.executor;
    }

    /** Starts the output once; a second start while it runs does nothing. */
    public final void start(ValueProvider3 starter) {
        synchronized (this.lock) {
            if (this.active) return;
            this.active = true;
            executor().execute(() -> {
                try {
                    starter.provide();
                } catch (Throwable error) {
                    AppLog.error(this.name, "start failed: " + error);
                }
            });
        }
    }

    /** Clears the output if it was started. */
    public final void stop() {
        synchronized (this.lock) {
            if (!this.active) return;
            this.active = false;
            ValueProvider3 clear = this.clear;
            executor().execute(() -> {
                try {
                    clear.provide();
                } catch (Throwable error) {
                    AppLog.error(this.name, "clear failed: " + error);
                }
            });
        }
    }
}
