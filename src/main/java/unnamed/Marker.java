package unnamed;

/** A tag passed to a constructor to pick that overload. */
public final class Marker {
}
