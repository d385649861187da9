package unnamed;

/**
 * Plain mutable holder with public fields and no logic or validation.
 */
public final class PlaybackInfo {

    public int width;
    public int height;

    public Clock2 format;

    public long positionUs;

    public long durationUs;

    public long bufferedUs;

    /** How far the buffer reaches past the playback position, in microseconds. */
    public long totalBufferedDurationUs;

    public long startUs;

    public TrackSample[] tracks;

    public int selectedTrack;

    public int trackCount;

    public DataBuffer primaryBuffer;

    public DataBuffer secondaryBuffer;

    public int bitrate;

    public boolean isLive;
}
