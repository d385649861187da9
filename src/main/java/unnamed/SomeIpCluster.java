package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ts.car.someip.service.ISomeIpService;

/** HUD output over the head unit's SOME/IP service.
 *
 *  connect() binds the service; the poller (DeadlineTask kind 11, every 300 ms) sends the current
 *  route to the HUD when it changed, and a clear when the route ended. displayMode is the HUD's
 *  display mode set by the cluster output (projection, simple navigation, or null for the stock
 *  view); applyMode sends it when it changed. Messages of MessageBus are shown here too.
 */
public final class SomeIpCluster {
    public static final SomeIpCluster INSTANCE = new SomeIpCluster();
    private static final String TAG = "DiPlay-SomeIp-HUD";
    public static final ComponentName SERVICE = new ComponentName("com.ts.car.someip.service", "com.ts.car.someip.service.manager.SomeIpServerService");
    public static final Object LOCK = new Object();
    public static Context context;
    public static boolean started;
    public static volatile DisplayMode displayMode;

    public static ISomeIpService service;
    public static ServiceConnection connection;
    public static BydClusterFrame lastFrame;
    public static DisplayMode sentMode;
    public static boolean modeSent;
    public static String shownMessage;

    private SomeIpCluster() {
    }

    /** Binds the SOME/IP service once; a binding that is still pending or alive is kept. */
    public static void connect() {
        synchronized (LOCK) {
            if (context == null || connection != null) {
                return;
            }
            ServiceConnection conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    synchronized (LOCK) {
                        service = ISomeIpService.Stub.asInterface(binder);
                        // A new service instance knows nothing of what was sent before.
                        lastFrame = null;
                        modeSent = false;
                        shownMessage = null;
                        Log.i(TAG, "SOME/IP service connected");
                        applyMode(context);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    synchronized (LOCK) {
                        service = null;
                        Log.w(TAG, "SOME/IP service disconnected");
                    }
                }
            };
            try {
                if (context.bindService(new Intent().setComponent(SERVICE), conn, Context.BIND_AUTO_CREATE)) {
                    connection = conn;
                } else {
                    Log.w(TAG, "SOME/IP service refused the binding");
                    try {
                        context.unbindService(conn);
                    } catch (RuntimeException e) {
                        // not registered
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "SOME/IP bind failed", e);
            }
        }
    }

    /** One poll: the route to the HUD when it changed, a clear when it ended. */
    public static void send() {
        synchronized (LOCK) {
            if (context == null) {
                return;
            }
            if (connection == null) {
                connect();
            }
            ISomeIpService hud = service;
            if (hud == null) {
                return;
            }
            RouteInfo info;
            synchronized (OutputManager.LOCK) {
                info = OutputManager.cache.buildEventV2();
            }
            BydClusterFrame frame = info != null ? ClusterUtils.toFrame(info) : null;
            if (ObjectEquality.areEqual(frame, lastFrame)) {
                return;
            }
            try {
                if (frame == null) {
                    hud.clearNaviInfo();
                } else {
                    int status = hud.setNaviInfo(frame.icon, frame.roundaboutExit, frame.distanceMeters,
                            frame.road != null ? frame.road : "", frame.routeRemainingMeters, frame.routeRemainingSeconds);
                    if (status != 0) {
                        Log.w(TAG, "HUD guidance returned " + status);
                    }
                }
                lastFrame = frame;
            } catch (Exception e) {
                // The frame stays unsent, so the next poll tries again.
                Log.w(TAG, "HUD guidance failed: " + e);
            }
        }
    }

    /** Sends displayMode to the HUD when it differs from the mode sent last. */
    public static void applyMode(Context ctx) {
        synchronized (LOCK) {
            // Only a started HUD output has a service; the mode waits for its connection.
            ISomeIpService hud = service;
            DisplayMode mode = displayMode;
            if (hud == null || (modeSent && mode == sentMode)) {
                return;
            }
            // No mode leaves the HUD in its stock view.
            DisplayMode target = mode != null ? mode : DisplayMode.STOCK;
            try {
                hud.setDisplayMode(target.code, target.size != null ? target.size : -1);
                sentMode = mode;
                modeSent = true;
            } catch (Exception e) {
                Log.w(TAG, "HUD display mode failed: " + e);
            }
        }
    }

    /** Makes the next poll resend the route, as after a change of display mode. */
    public static void refresh() {
        synchronized (LOCK) {
            lastFrame = null;
        }
    }

    /** Shows text on the HUD, or hides the message for null; the same text is not sent twice. */
    public static boolean showMessage(String text, Integer icon) {
        synchronized (LOCK) {
            ISomeIpService hud = service;
            if (hud == null) {
                return false;
            }
            if (ObjectEquality.areEqual(text, shownMessage)) {
                return true;
            }
            try {
                hud.showMessage(text != null ? text : "", icon != null ? icon : -1);
                shownMessage = text;
                return true;
            } catch (Exception e) {
                Log.w(TAG, "HUD message failed: " + e);
                return false;
            }
        }
    }

    /** Stops the HUD output: ends the guidance, unbinds the service and forgets the context. */
    public static void clear() {
        synchronized (LOCK) {
            ISomeIpService hud = service;
            if (hud != null) {
                try {
                    if (lastFrame != null) {
                        hud.clearNaviInfo();
                    }
                    if (shownMessage != null) {
                        hud.showMessage("", -1);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "HUD clear failed: " + e);
                }
            }
            if (connection != null && context != null) {
                try {
                    context.unbindService(connection);
                } catch (RuntimeException e) {
                    // already unbound
                }
            }
            connection = null;
            service = null;
            context = null;
            lastFrame = null;
            modeSent = false;
            shownMessage = null;
        }
    }
}
