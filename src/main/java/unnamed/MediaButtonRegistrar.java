/*
 * Registers one fixed component as the media button event receiver through AudioManager. On each
 * failure path it stores a message in sLastError, logs an error and returns false; on success it
 * logs and returns true.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

public abstract class MediaButtonRegistrar {
    public static final ComponentName sMediaButtonReceiver =
            new ComponentName("com.ralbetia.app",
                    "com.baidu.carlifevehicle.audioplayer.MediaButtonReceiver");
    public static volatile boolean sScanning = false;
    public static String sLastError = null;

    public static boolean registerMediaButtonReceiver() {
        Context ctx = AppContext.context;
        // Without the application-wide context there is no way to reach AudioManager, so
        // registration stops here.
        if (ctx == null) {
            sLastError = "全局 Context 为空";
            AppLog.traceError("MediaButtonScan",
                    "[HARDKEY] media scan fail: global context null");
            return false;
        }
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            sLastError = "AudioManager 不可用";
            AppLog.traceError("MediaButtonScan",
                    "[HARDKEY] media scan fail: AudioManager null");
            return false;
        }
        // Any Throwable from registration is caught so the caller only sees false; the stored
        // message can be null if the throwable has none.
        try {
            am.registerMediaButtonEventReceiver(sMediaButtonReceiver);
            AppLog.traceInfo("MediaButtonScan",
                    "[HARDKEY] media scan: registered MEDIA_BUTTON, listening");
            return true;
        } catch (Throwable t) {
            sLastError = t.getMessage();
            AppLog.traceError("MediaButtonScan",
                    "[HARDKEY] media scan register fail: " + sLastError);
            return false;
        }
    }
}
