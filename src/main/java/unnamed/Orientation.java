package unnamed;

/** The axis of a scroll or drag. */
public enum Orientation {
    Vertical,
    Horizontal
}
