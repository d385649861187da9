package unnamed;

import android.app.Activity;
import android.os.Message;

import com.baidu.carlife.protobuf.CarlifeFeatureConfigListProto;
import com.baidu.carlife.protobuf.CarlifeFeatureConfigProto;

import java.io.Closeable;

/**
 * Closing helpers for streams and writers.
 */
public final class IoUtils {
    // Closes and ignores any failure; null is allowed.
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /** Tells the Android side's host activity that the user acted on one of its screens. */
    public static void notifyUserAction() {
        Activity host = BaseFragment.activity;
        if (host != null) {
            host.onUserInteraction();
        }
    }

    /**
     * Closes after a block ended with failure: a close error is added to it as suppressed, so the
     * block's error is the one rethrown.
     */
    public static void closeFinally(Closeable closeable, Throwable failure) {
        if (closeable == null) {
            return;
        }
        if (failure == null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }

    /** The config keys in the order of the debug page's defaults (OverrideStore); sendInt names a key by its index. */
    public static final String[] CONFIG_KEYS = {"AUDIO_TRACK_NUM", "AUDIO_TRACK_STREAM_TYPE", "AUDIO_TRACK_TYPE",
            "AUDIO_TTS_REQUEST_FOCUS", "MEDIA_SAMPLE_RATE", "AUDIO_TRANSMISSION_MODE", "VOICE_MIC"};

    /**
     * Sends the phone one feature config, the key CONFIG_KEYS[keyIndex] with value, in the message
     * the capability list goes out in (98386, a one-entry list).
     */
    public static void sendInt(int keyIndex, int value) {
        CarlifeFeatureConfigProto.CarlifeFeatureConfig.Builder config = CarlifeFeatureConfigProto.CarlifeFeatureConfig.newBuilder();
        config.setKey(CONFIG_KEYS[keyIndex]);
        config.setValue(value);
        CarlifeFeatureConfigListProto.CarlifeFeatureConfigList.Builder list = CarlifeFeatureConfigListProto.CarlifeFeatureConfigList.newBuilder();
        list.addFeatureConfig(config.build());
        list.setCnt(1);
        CarlifeFeatureConfigListProto.CarlifeFeatureConfigList build = list.build();
        ProtocolMessage message = Logger.createMessage(98386, true);
        message.data = build.toByteArray();
        message.setLength(build.getSerializedSize());
        ConnectClient.getInstance().sendMessage(Message.obtain(null, message.messageId, 1001, 0, message));
    }
}
