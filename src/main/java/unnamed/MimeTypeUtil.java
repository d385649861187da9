package unnamed;

/**
 * MIME type helpers.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The standard name for a MIME type with a legacy alias; any other type is returned as is. */
    public static String forMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }

    /**
     * Whether every sample of this format is a sync sample, so a stream may start anywhere.
     * AAC qualifies unless its codec string names xHE-AAC (object type 42) or is missing.
     */
    public static boolean allSamplesAreSyncSamples(String mimeType, String codecs) {
        if (mimeType == null) {
            return false;
        }
        switch (mimeType) {
            case "audio/mpeg":
            case "audio/mpeg-L1":
            case "audio/mpeg-L2":
            case "audio/raw":
            case "audio/g711-alaw":
            case "audio/g711-mlaw":
            case "audio/flac":
            case "audio/ac3":
            case "audio/eac3":
            case "audio/eac3-joc":
                return true;
            case "audio/mp4a-latm":
                if (codecs == null) {
                    return false;
                }
                String[] parts = codecs.split("\\.");
                if (parts.length < 3 || !"mp4a".equals(parts[0]) || !"40".equals(parts[1])) {
                    return false;
                }
                try {
                    return Integer.parseInt(parts[2]) != 42;
                } catch (NumberFormatException e) {
                    return false;
                }
            default:
                return false;
        }
    }
}
