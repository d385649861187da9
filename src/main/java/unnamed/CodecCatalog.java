package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/** The device's video decoders, as DecoderCandidates, and which of them suit low-latency playback. */
public final class CodecCatalog {
    public static final CodecCatalog INSTANCE = new CodecCatalog();

    /** Decoders for mimeType in the platform's order, each with whether it supports low latency. */
    public static List findDecoders(String mimeType) {
        ArrayList result = new ArrayList();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    boolean lowLatency = info.getCapabilitiesForType(type)
                            .isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                    result.add(new DecoderCandidate(info.getName(), lowLatency));
                    break;
                }
            }
        }
        return result;
    }

    /** A hardware decoder (not a platform software one) that supports low latency. */
    public static boolean isSupported(String name, boolean lowLatency) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        boolean software = lower.startsWith("omx.google.") || lower.startsWith("c2.android.") || lower.startsWith("c2.google.");
        return !software && lowLatency;
    }
}
