package unnamed;

/** The key of one end (start or end) of an animated bounds change; AnimationBounds keeps one per end. */
public final class BoundsKey {
}
