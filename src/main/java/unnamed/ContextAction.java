package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Jobs started for a context. Kind 7 is the speedometer's speed source: invoke(callback) reads the
 * vehicle speed through the local shell once a second, hands each reading (km/h, or null) to the
 * callback, and returns the job; the job's provide() stops it.
 */
public final class ContextAction implements SingleArgFunction {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            default: {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                // One read at a time: the next starts a second after the last one ended.
                ScheduledFuture future = executor.scheduleWithFixedDelay(
                        new DispatchRunnable5(arg, appContext, new AdbShell(), 4), 0L, 1000L, TimeUnit.MILLISECONDS);
                return new SpeedJob(future, executor);
            }
        }
    }

    /** Stops a running speed job. */
    static final class SpeedJob implements ValueProvider3 {
        private final ScheduledFuture future;
        private final ScheduledExecutorService executor;

        SpeedJob(ScheduledFuture future, ScheduledExecutorService executor) {
            this.future = future;
            this.executor = executor;
        }

        @Override
        public Object provide() {
            future.cancel(true);
            executor.shutdownNow();
            return Unit.INSTANCE;
        }
    }
}
