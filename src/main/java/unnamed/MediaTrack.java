package unnamed;

/**
 * A track the player knows: whether it can be played, and for now-playing tracks the generation
 * of its artwork and whether an album artwork recovery is still pending.
 */
public final class MediaTrack {
    public volatile boolean playable;
    public long generation;
    public boolean recoveryPending;
}
