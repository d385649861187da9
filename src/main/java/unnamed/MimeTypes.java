package unnamed;

/** MIME type spellings: the names some sources use are mapped to the ones the players expect. */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** null stays null; known aliases become their standard name, others are kept. */
    public static String normalizeMimeType(String mimeType) {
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
            case "audio/x-mpegurl":
                return "application/x-mpegURL";
            default:
                return mimeType;
        }
    }

    public static String normalize(String mimeType) {
        return normalizeMimeType(mimeType);
    }

    public static String getMimeType(String mimeType) {
        return normalizeMimeType(mimeType);
    }
}
