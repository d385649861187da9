package unnamed;

/** The size of the decoded video a player reports to its listeners. */
public final class VideoSize {
}
