package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * Follows which vehicle cluster activities are in front by polling the usage events, and tells
 * [listener] the state after each poll (on [handler], which also runs the polls).
 */
public final class ViewRouter {
    // Time between two polls of the usage events.
    public static final long POLL_INTERVAL_MS = 1000L;
    public final Context context;
    public final Handler handler;
    public final UnaryFunction listener;
    public final LinkedHashMap seenEvents = new LinkedHashMap();
    // UsageEvents.Event.getDisplayId is hidden; null when it cannot be reached.
    public final Method displayIdGetter;
    public ActiveActivityTracker tracker = new ActiveActivityTracker(0);
    public long queryStart = initialQueryStart();
    public volatile boolean stopped;

    public ViewRouter(Context context, Handler handler, UnaryFunction listener) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.listener = listener;
        Method getter;
        try {
            getter = android.app.usage.UsageEvents.Event.class.getMethod("getDisplayId");
        } catch (ReflectiveOperationException | RuntimeException e) {
            getter = null;
        }
        this.displayIdGetter = getter;
    }

    /** The wall-clock time the device booted: earlier events cannot describe the current state. */
    public static long initialQueryStart() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
