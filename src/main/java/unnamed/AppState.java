/*
 * Process-wide holder of static state shared across the app: context, logger, session, listeners,
 * scheduler and counters. Its mutable fields start null, false or zero until callers assign them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class AppState {

    public static final AppState INSTANCE = new AppState();

    public static Context appContext;

    public static final AdbBridge logger = new AdbBridge("DiPlay-BYD-Speed");
    public static boolean initialized = false;
    public static SpeedSession session;

    public static final ArrayList listeners = new ArrayList();
    public static ScheduledExecutorService scheduler;
    public static int connectionCount = 0;
}
