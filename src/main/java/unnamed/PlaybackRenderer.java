package unnamed;

/** Renders what a playback bundle plays. */
public interface PlaybackRenderer {
}
