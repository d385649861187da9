/*
 * Singleton holding tyre pressure monitoring state shared across threads: the latest reading, a
 * running flag, a timestamp and the pending scheduled task. Its tasks run on one named scheduler
 * thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class TyrePressureMonitor {
    public static final TyrePressureMonitor INSTANCE = new TyrePressureMonitor();
    public static final AdbBridge logger = new AdbBridge("DiPlay-BYD-Tyres");
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(17));
    public static volatile boolean running = false;
    public static volatile long lastTime;
    public static volatile TyreReading latestReading = null;
    public static ScheduledFuture pendingTask = null;

    public final synchronized void stopMonitoring() {
        ScheduledFuture scheduledFuture = pendingTask;
        if (scheduledFuture != null) {
            // cancel(false) lets a run already in progress finish rather than interrupting it.
            scheduledFuture.cancel(false);
        }
        pendingTask = null;
        // The follow-up task goes on the same single-thread scheduler, so it runs after any task
        // already queued there.
        scheduler.execute(new BatteryTask(logger, 1));
    }
}
