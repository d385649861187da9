package unnamed;

/** The coordinates of a placed layout. */
public interface LayoutCoords {
    /** offset (packed x high, y low) in source's coordinates, given in these coordinates. */
    long offsetFrom(LayoutCoords source, long offset);
}
