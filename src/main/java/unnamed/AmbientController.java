package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide state of the ambient-light feature and of the phone session it follows: a single
 * background executor, the session counter with the current session and its state (0 new,
 * 1 started), the last applied ambient config, the music tempo estimate and the log throttle.
 */
public final class AmbientController {
    public static final AmbientController INSTANCE = new AmbientController();
    public static final Object lock = new Object();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    public static final AtomicLong sessionCounter = new AtomicLong();
    public static final AtomicLong currentSession = new AtomicLong();
    public static final AtomicLong sessionState = new AtomicLong();
    /** The connection owner whose media events are being followed. */
    public static final FormatHolder current = new FormatHolder();
    public static volatile AmbientConfig state;
    public static final AmbientController bpmTracker = INSTANCE;
    public static long appliedCount;
    public static long lastLogMillis;

    /** Beats per minute of the music playing, null while unknown. */
    public volatile Double estimatedBpm;
}
