package unnamed;

/**
 * Playback controls that refresh themselves from the player's state.
 */
public interface PlaybackControls {
    void update();
}
