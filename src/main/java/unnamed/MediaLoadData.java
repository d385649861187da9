package unnamed;

/**
 * What a media load was for: the kind of data and track, the track's format, why that track was
 * selected (with the selection's own data), and the media time range it covers (ms; unknown as
 * -9223372036854775807).
 */
public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final Clock2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, Clock2 trackFormat, int trackSelectionReason, Object trackSelectionData,
            long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
