package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared state of the mirrored map: the surfaces it is drawn into, by key ("card" for the centre
 * map card, a display key for a cluster), whether the map stream is shown, and the listeners of
 * the cluster map surfaces. Also answers the device questions of the audio focus code.
 */
public final class DeviceCheck {
    public static final DeviceCheck INSTANCE = new DeviceCheck();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile boolean mapShown;
    /** OneArgFunction callbacks told whether the map stream is active. */
    public static final CopyOnWriteArrayList surfaceListeners = new CopyOnWriteArrayList();
    /** CancelListener callbacks run when the map is removed. */
    public static final CopyOnWriteArrayList removeListeners = new CopyOnWriteArrayList();
    public static final ConcurrentHashMap surfaces = new ConcurrentHashMap();

    public static DeviceCheck getInstance() {
        return INSTANCE;
    }

    /** Sets or, with null, clears the surface the map is mirrored into under key. */
    public static void setSurface(Surface surface, String key) {
        if (surface != null) {
            surfaces.put(key, surface);
        } else {
            surfaces.remove(key);
        }
    }

    /** Whether the centre map card is showing. */
    public static boolean isActive() {
        return CenterMapCard.card != null;
    }

    /** The separate focus listener for the primary stream is used from Android 8 on. */
    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private DeviceCheck() {
    }
}
