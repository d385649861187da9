/*
 * Keeps one cached battery reading and serves it as a status. After start, a single-thread
 * executor runs a DeadlineTask every 30 seconds. refresh gets a reading from a supplier through
 * loadState, and loadState hands it to updateState unless the generation has changed meanwhile.
 * updateState stores the reading and keeps an estimate of full capacity. currentState turns the
 * cache into a status and returns null when there is no context, no reading, or only a stale
 * reading. Each currentState call records an access time, and refresh skips loading once two
 * minutes pass with no access.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BatteryMonitor {

    /**
     * Set by start and updateState; while it is still null, refresh does nothing and currentState
     * returns null.
     */
    public static volatile Context appContext;
    /**
     * Holds the last reading, the capacity estimate and updatedAt, all guarded by its own monitor;
     * the static block builds its clock around this class's now().
     */
    public static final BatteryStateCache cacheHolder;
    public static final Object stateLock;
    public static final Object refreshLock;
    /**
     * Read under refreshLock only; a load that sees a different value at its end than at its start
     * is not applied.
     */
    public static long generation;
    public static final ScheduledExecutorService executor;
    /**
     * Guarded by start's instance lock, so the periodic task is scheduled at most once.
     */
    public static boolean scheduled;
    public static final AdbBridge logger;
    public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    public static volatile TaskDispatcher cache = new TaskDispatcher(25);
    /**
     * Elapsed-realtime of the last start or currentState call; refresh compares it with a
     * two-minute limit.
     */
    public static volatile long lastAccessMillis;

    static {
        final BatteryMonitor batteryMonitor = INSTANCE;
        cacheHolder = new BatteryStateCache(new DispatchTask3(0, batteryMonitor, BatteryMonitor.class, "now", "now()J", 0, 2));
        stateLock = new Object();
        refreshLock = new Object();
        // One thread, so the periodic task and any extra run never overlap.
        executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(4));
        logger = new AdbBridge("DiPlay-BYD-Battery");
    }

    /** The cache's clock: milliseconds since boot. */
    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * The first call schedules DeadlineTask with no initial delay and 30 000 ms between the end of
     * one run and the start of the next. Later calls run one extra DeadlineTask at once and do not
     * add a second schedule.
     */
    public final synchronized void start(final Context appContext) {
        BatteryMonitor.appContext = appContext.getApplicationContext();
        BatteryMonitor.lastAccessMillis = SystemClock.elapsedRealtime();
        final boolean scheduled = BatteryMonitor.scheduled;
        if (scheduled) {
            BatteryMonitor.executor.execute(new DeadlineTask(this, 5));
        } else {
            BatteryMonitor.scheduled = true;
            BatteryMonitor.executor.scheduleWithFixedDelay(new DeadlineTask(this, 5), 0L, 30000L, TimeUnit.MILLISECONDS);
        }
    }

    public static void refresh() {
        final Context appContext = BatteryMonitor.appContext;
        if (appContext == null) {
            return;
        }
        // Nobody asked for the state for two minutes: stop polling
        if (SystemClock.elapsedRealtime() - lastAccessMillis > 120000L) {
            // The schedule keeps running, so each later run lands here again until currentState or
            // start moves lastAccessMillis forward.
            logger.disconnect();
            return;
        }
        loadState(appContext, new ContextServiceTask(appContext, 0));
    }

    /**
     * A null reading clears the reading and the capacity estimate but leaves updatedAt alone, and
     * nothing is logged.
     */
    public static void updateState(final Context context, final BatteryReading reading) {
        BatteryMonitor.appContext = context.getApplicationContext();
        final BatteryStateCache cacheHolder = BatteryMonitor.cacheHolder;
        boolean changed;
        synchronized (cacheHolder) {
            changed = false;
            Double capacity = null;
            if (reading == null) {
                cacheHolder.reading = null;
                cacheHolder.fullCapacityKwh = null;
            } else {
                final BatteryReading previous = cacheHolder.reading;
                final BatteryProtocol previousProtocol = (previous != null) ? previous.protocol : null;
                final BatteryProtocol protocol = reading.protocol;
                // A capacity estimate from another protocol is dropped; this same call may set a
                // new one below.
                if (previousProtocol != protocol) {
                    cacheHolder.fullCapacityKwh = null;
                }
                // A first reading, with no previous one, always counts as changed; percent values
                // are compared through tu0.D.
                final boolean same = previous != null && previous.protocol == protocol
                        && tu0.D(previous.percent) == tu0.D(reading.percent)
                        && previous.charging == reading.charging;
                changed = !same;
                final double percent = reading.percent;
                // Estimate the full capacity only from readings of at least 20 %
                if (percent >= 20.0) {
                    final Double energy = reading.energyKwh;
                    if (energy != null) {
                        // For example, 30 kWh at 50 % gives 30 / 0.5 = 60 kWh; without energy, or
                        // below 20 %, the earlier estimate is kept.
                        capacity = energy / (percent / 100.0);
                    }
                }
                if (capacity != null) {
                    cacheHolder.fullCapacityKwh = capacity;
                }
                cacheHolder.reading = reading;
                cacheHolder.updatedAt = ((Number) cacheHolder.clock.b()).longValue();
            }
        }
        if (changed && reading != null) {
            // Logged outside the cache lock, and only when percent, charging or protocol differs
            // from the previous reading.
            Log.i("DiPlay-BYD-Battery", "battery " + reading.percent + " % range " + reading.rangeKm + " km " + reading.energyKwh + " kWh charging=" + reading.charging + " protocol=" + reading.protocol);
        }
    }

    /**
     * stateLock lets only one load run at a time. provider.get() runs outside refreshLock. The
     * reading is returned even when a generation change kept it from being applied.
     */
    public static BatteryReading loadState(final Context context, final ValueSupplier provider) {
        BatteryReading reading;
        synchronized (stateLock) {
            final Object refreshLock = BatteryMonitor.refreshLock;
            long startGeneration;
            synchronized (refreshLock) {
                startGeneration = BatteryMonitor.generation;
            }
            reading = (BatteryReading) provider.get();
            // Apply the reading only if no newer generation started while loading
            synchronized (refreshLock) {
                // updateState runs while refreshLock is still held, so generation cannot change
                // between this check and the apply.
                if (startGeneration == BatteryMonitor.generation) {
                    updateState(context, reading);
                }
            }
        }
        return reading;
    }

    /**
     * Records the access time even when it then returns null; the low-charge threshold comes from
     * preferences and defaults to 20.
     */
    public static BatteryStatus currentState() {
        lastAccessMillis = SystemClock.elapsedRealtime();
        final Context appContext = BatteryMonitor.appContext;
        if (appContext == null) {
            return null;
        }
        final BatteryStateCache cacheHolder = BatteryMonitor.cacheHolder;
        final List outputs = BydOutputs.outputKeys;
        final int lowChargePercent = appContext.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getInt("low_charge_percent", 20);
        synchronized (cacheHolder) {
            final BatteryReading reading = cacheHolder.reading;
            if (reading != null) {
                // Readings older than three minutes are treated as stale
                if (((Number) cacheHolder.clock.b()).longValue() - cacheHolder.updatedAt > 180000L) {
                    // For example, updatedAt 10 000 and clock 200 000 give 190 000 > 180 000, so
                    // the result is null.
                    return null;
                }
                return BatteryStatuses.fromReading(reading, lowChargePercent, cacheHolder.fullCapacityKwh);
            }
        }
        return null;
    }
}
