package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;

/** Names and stream types of the audio usages the channel ports are given as. */
public final class AudioUtils {
    private AudioUtils() {
    }

    /** The legacy stream type the platform plays a usage on. */
    public static int streamOf(int usage) {
        switch (usage) {
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                return AudioManager.STREAM_VOICE_CALL;
            case AudioAttributes.USAGE_ALARM:
                return AudioManager.STREAM_ALARM;
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                return AudioManager.STREAM_RING;
            case AudioAttributes.USAGE_NOTIFICATION:
                return AudioManager.STREAM_NOTIFICATION;
            case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                return AudioManager.STREAM_SYSTEM;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                return AudioManager.STREAM_DTMF;
            case AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY:
                return AudioManager.STREAM_ACCESSIBILITY;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }

    public static int usageOf(int usage) {
        return usage;
    }

    public static String nameOf(int usage) {
        switch (usage) {
            case AudioAttributes.USAGE_MEDIA:
                return "媒体";
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                return "通话";
            case AudioAttributes.USAGE_ALARM:
                return "闹钟";
            case AudioAttributes.USAGE_NOTIFICATION:
                return "通知";
            case AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE:
                return "导航";
            case AudioAttributes.USAGE_ASSISTANT:
                return "语音助手";
            default:
                return "用途 " + usage;
        }
    }
}
