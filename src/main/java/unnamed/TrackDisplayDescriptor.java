package unnamed;

/** How a track is shown, registered by name. */
public final class TrackDisplayDescriptor {
}
