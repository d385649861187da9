package unnamed;

/** The playback speed and pitch a player reports to its listeners. */
public final class PlaybackParameters {
}
