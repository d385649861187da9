package unnamed;

/** The playback status a player reports to its listeners. */
public final class ow2 {
}
