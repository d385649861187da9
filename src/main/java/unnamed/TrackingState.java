package unnamed;

/** Another state of the fling tracker, kept beside the drag, fling and idle ones. */
public final class TrackingState extends Checks {
}
