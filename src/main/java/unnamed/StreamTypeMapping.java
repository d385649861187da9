package unnamed;

import android.util.Log;

/**
 * Android stream types of the audio tracks: their names, the usage each maps to, and the log line
 * of a caught exception.
 */
public final class StreamTypeMapping {
    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e);
        Log.e(tag, prefix.toString(), e);
    }

    /** The stored value when it is a standard stream type (0..10), else 0 for a vendor value. */
    public static int codeOf(int value) {
        return value > 0 && value <= 10 ? value : 0;
    }

    /** The stream a raw track type plays on; vendor values outside 0..14 are returned as they are. */
    public static int streamOf(int raw) {
        return raw;
    }

    /** AudioAttributes usage of a stream type; 0 (unknown) for the others. */
    public static int usageOf(int raw) {
        switch (streamOf(raw)) {
            case 0:
                return 2; // USAGE_VOICE_COMMUNICATION
            case 1:
                return 13; // USAGE_ASSISTANCE_SONIFICATION
            case 2:
                return 6; // USAGE_NOTIFICATION_RINGTONE
            case 3:
                return 1; // USAGE_MEDIA
            case 4:
                return 4; // USAGE_ALARM
            case 5:
                return 5; // USAGE_NOTIFICATION
            case 10:
                return 11; // USAGE_ASSISTANCE_ACCESSIBILITY
            default:
                return 0;
        }
    }

    public static String describe(int stream) {
        switch (stream) {
            case 0:
                return "通话(0)";
            case 1:
                return "系统(1)";
            case 2:
                return "铃声(2)";
            case 3:
                return "媒体(3)";
            case 4:
                return "闹钟(4)";
            case 5:
                return "通知(5)";
            case 10:
                return "无障碍(10)";
            default:
                return "未知(" + stream + ")";
        }
    }
}
