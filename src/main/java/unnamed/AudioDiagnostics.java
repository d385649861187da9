/*
 * Reads audio settings from AppConfig, writes each to the debug log and returns it unchanged. For
 * stream type and TTS focus it also writes a line under the "SndAudit" tag. getInstance lazily
 * creates one shared instance, but the three reporting methods are static and need none.
 */
package unnamed;

public final class AudioDiagnostics {

    public static final String TAG = "Audio-" + AudioDiagnostics.class.getSimpleName();
    public static AudioDiagnostics instance;

    public static AudioDiagnostics getInstance() {
        if (instance == null) {
            instance = new AudioDiagnostics();
        }
        return instance;
    }

    /**
     * 只读取并上报，不修改 AudioManager 状态。
     */
    public static int logStreamType() {
        // AppConfig.getInstance is called before each static getter and its return value is
        // ignored.
        AppConfig.getInstance();
        int streamType = AppConfig.getInt("AUDIO_TRACK_STREAM_TYPE");
        AppLog.debug(TAG, "Get audio stream type = " + streamType);

        // A category of zero means classify found no match, so the label is built by formatUnknown
        // from the raw number instead of describe.
        int category = Logger.classify(streamType);
        String sourceName;
        if (category != 0) {
            sourceName = Logger.describe(category);
        } else {
            sourceName = Logger.formatUnknown("未知/车厂私有", streamType);
        }
        AppConfig.getInstance();

        // The audit line shows the numeric value next to the same key read back as a string, so
        // both forms of the setting are visible at once.
        AppLog.error("SndAudit", "[SND] TTS通道 streamType=" + streamType
                + " (" + sourceName + ") 被覆盖=" + AppConfig.getString("AUDIO_TRACK_STREAM_TYPE"));
        return streamType;
    }

    /**
     * 只读取并上报，不修改 AudioTrack 加密状态。
     */
    public static boolean isContentEncrypted() {
        AppConfig.getInstance();
        boolean encryptContent = AppConfig.getBoolean("CONTENT_ENCRYPTION");
        AppLog.debug(TAG, "content encrypt = " + encryptContent);
        return encryptContent;
    }


    /**
     * 只读取并上报，不修改 TTS 音频焦点请求行为。
     */
    public static boolean ttsRequestingFocus() {
        AppConfig.getInstance();
        boolean check = AppConfig.getBoolean("AUDIO_TTS_REQUEST_FOCUS");
        AppLog.debug(TAG, "TTS require audio focus = " + check);
        AppLog.error("SndAudit", "[SND] TTS请求音频焦点=" + check
                + "（true ⇒ 建 TTS 轨时 requestAudioFocus，可能把媒体踢成暂停）");
        return check;
    }
}
