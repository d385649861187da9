package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Looks up the platform's decoders for a MIME type. */
public final class CodecRegistry {

    /** The decoders for mime, in the platform's order of preference. */
    public static List findCodecs(String mime) {
        ArrayList result = new ArrayList();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        boolean lowLatency = false;
                        if (Build.VERSION.SDK_INT >= 30) {
                            try {
                                lowLatency = info.getCapabilitiesForType(type).isFeatureSupported("low-latency");
                            } catch (RuntimeException e) {
                                lowLatency = false;
                            }
                        }
                        result.add(new CodecEntry(info.getName(), lowLatency));
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            // No codec list: no decoder is found.
        }
        return result;
    }

    /** The preferred decoder is MediaTek's Codec2 decoder when it offers low latency. */
    public static boolean isPreferred(String name, boolean lowLatency) {
        return lowLatency && name != null && name.toLowerCase(Locale.ROOT).startsWith("c2.mtk.");
    }

    private CodecRegistry() {
    }
}
