package unnamed;

/**
 * Hands out the ids of the tracks of one program: trackId counts from firstTrackId in steps of
 * trackIdIncrement, formatId is the same id as text (prefixed "program/" for a program stream).
 */
public final class TrackIdGenerator {
    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != -1 ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = -1;
        this.formatId = "";
    }

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this(-1, firstTrackId, trackIdIncrement);
    }

    public void generateNewId() {
        trackId = trackId == -1 ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    /** Fails when no id was generated yet. */
    public void checkInitialized() {
        if (trackId == -1) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
