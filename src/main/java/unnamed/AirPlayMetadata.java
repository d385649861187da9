package unnamed;

/** Now-playing metadata an AirPlay connection delivers to its listener. */
public final class AirPlayMetadata {
}
