package unnamed;

/**
 * MIME types a decoder for another type can also play.
 */
public final class CodecMimeTypes {
    private CodecMimeTypes() {
    }

    /**
     * E-AC-3 JOC plays on an E-AC-3 decoder; Dolby Vision plays on an HEVC or AVC decoder
     * according to its codec string. Any other format has no alternative (null).
     */
    public static String alternativeMimeType(Clock2 format) {
        String mimeType = format.sampleMimeType;
        if ("audio/eac3-joc".equals(mimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(mimeType) && format.codecs != null) {
            String codecs = format.codecs;
            if (codecs.startsWith("dvhe") || codecs.startsWith("dvh1")) {
                return "video/hevc";
            }
            if (codecs.startsWith("dvav") || codecs.startsWith("dva1")) {
                return "video/avc";
            }
        }
        return null;
    }
}
