package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import java.io.Closeable;
import java.util.Objects;

/**
 * Null-safe equality and the small checks the renamed code shares, plus the Android side's boot
 * launch (by alarm after the delay the user set, or at once).
 */
public final class ObjectEquality {
    // Set once the boot launch has run in this process, so that both boot broadcasts launch once.
    private static boolean bootLaunchHandled;

    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean g(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEquivalent(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The root of the layout coordinates that coordinates belong to: its topmost parent. */
    public static MediaSession2 findRoot(MediaSession2 coordinates) {
        MediaSession2 root = coordinates;
        for (MediaSession2 parent = root.getParentCoordinates(); parent != null; parent = root.getParentCoordinates()) {
            root = parent;
        }
        return root;
    }

    /**
     * The mask of a text selection handle of the given radius, drawn for the cache scope: a square
     * of 2 * ceil(radius) pixels holding a circle of radius around its centre and the filled
     * top-left quarter, so the handle points up-left. Alpha only; the drawing tints it.
     */
    public static qb withRadius(NodeState scope, float radius) {
        int edge = (int) Math.ceil(radius) * 2;
        Bitmap bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawRect(0.0f, 0.0f, radius, radius, paint);
        canvas.drawCircle(radius, radius, radius, paint);
        return new qb(bitmap);
    }

    /**
     * Channel(capacity): a buffered channel that suspends senders when full. mask marks the
     * arguments left at their defaults (6: the overflow policy and the undelivered-element
     * handler, which is null).
     */
    public static ChannelBuffer create(int capacity, int mask, Object onUndeliveredElement) {
        return new ChannelBuffer(capacity, BufferOverflow.SUSPEND);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Thrown for a late-initialised property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void fail(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static boolean isFinite(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }

    /** The 52 fraction bits of a finite double, with the implicit leading bit for a normal one. */
    public static long getSignificand(double value) {
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value) & 0xFFFFFFFFFFFFFL;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Whether the car's Wi-Fi hotspot is on; false where the platform does not tell. */
    public static Boolean fromContext(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wifi);
        } catch (Throwable e) {
            return Boolean.FALSE;
        }
    }

    /** Called when the Android side starts: the app is up, so a later boot broadcast launches nothing. */
    public static synchronized void init(Context context) {
        bootLaunchHandled = true;
    }

    /** Returns whether the boot launch has already run (launchApp marks it) or the side is up. */
    public static synchronized boolean isBootLaunchHandled(String source) {
        boolean handled = bootLaunchHandled;
        if (handled) {
            Log.i("BootReceiver", "[BOOT] launch already handled, skip " + source);
        }
        return handled;
    }

    /**
     * Launches the app after boot when the user enabled it with the broadcast way: at once, or by
     * an alarm that fires DO_BOOT_LAUNCH after "user_boot_launch_delay_sec" seconds.
     */
    public static void launchAppFrom(Context context, String source) {
        Prefs prefs = Prefs.getInstance();
        prefs.init(context);
        if (!prefs.getBoolean("user_boot_launch_enabled", false) || !prefs.getBoolean("user_boot_launch_broadcast", false)) {
            Log.i("BootReceiver", "[BOOT] boot launch disabled or not by broadcast, source=" + source);
            return;
        }
        int delaySec = prefs.getInt(0, "user_boot_launch_delay_sec");
        if (delaySec <= 0) {
            launchApp(context, source);
            return;
        }
        Intent intent = new Intent("com.baidu.carlifevehicle.broadcast.DO_BOOT_LAUNCH").setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delaySec * 1000L, pending);
        Log.i("BootReceiver", "[BOOT] launch in " + delaySec + " s, source=" + source);
    }

    public static void launchApp(Context context, String source) {
        synchronized (ObjectEquality.class) {
            bootLaunchHandled = true;
        }
        Log.i("BootReceiver", "[BOOT] launch app, source=" + source);
        WebVttParserHolder.launchApp(context);
    }
}
