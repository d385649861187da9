package unnamed;

import android.content.Context;

/** Standalone output — navigation for head units without the HUD and stock cluster outputs.
 *
 *  The starter binds a ComponentConnection; the poller (DeadlineTask kind 12, every 250 ms)
 *  sends the current route frame through it when it changed, and a clear when the route ended.
 */
public final class ComponentMonitor {
    public static final ComponentMonitor INSTANCE = new ComponentMonitor();
    public static final Object LOCK = new Object();
    public static Context context;
    public static Object connection;
    public static boolean started;
    public static BydClusterFrame lastFrame;
    public static boolean sent;

    private ComponentMonitor() {
    }

    /** One poll: the route frame when it changed since the last one sent. */
    public static void send() {
        synchronized (LOCK) {
            ComponentConnection conn = (ComponentConnection) connection;
            if (conn == null) {
                return;
            }
            RouteInfo info;
            synchronized (OutputManager.LOCK) {
                info = OutputManager.cache.buildEventV2();
            }
            BydClusterFrame frame = info != null ? ClusterUtils.toFrame(info) : null;
            // A clear goes out only after guidance was sent.
            if (ObjectEquality.areEqual(frame, lastFrame) && (sent || frame == null)) {
                return;
            }
            if (conn.send(frame)) {
                lastFrame = frame;
                sent = frame != null;
            }
        }
    }

    /** Stops the standalone output: ends the guidance and drops the connection. */
    public static void clear() {
        synchronized (LOCK) {
            ComponentConnection conn = (ComponentConnection) connection;
            if (conn != null) {
                if (sent) {
                    conn.send(null);
                }
                conn.close();
            }
            connection = null;
            lastFrame = null;
            sent = false;
        }
    }
}
