package unnamed;

/** One Matroska cue point: a time (us) and the byte position of the cluster holding it. */
public final class CuePoint {
    public final long timeUs;
    public final long clusterPosition;

    public CuePoint(long timeUs, long clusterPosition) {
        this.timeUs = timeUs;
        this.clusterPosition = clusterPosition;
    }
}
