package unnamed;

/**
 * A group of tracks carrying the same content in different formats: a is the count, d the formats,
 * c the track type of the first format's sample MIME type (1 audio, 2 video, 3 text, 4 image,
 * -1 unknown).
 */
public final class TrackGroup {
    public final int a;
    public final int c;
    public final Clock2[] d;

    public TrackGroup(Clock2... formats) {
        this.a = formats.length;
        this.d = formats;
        this.c = formats.length == 0 ? -1 : trackType(formats[0].sampleMimeType);
    }

    private static int trackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        return -1;
    }
}
