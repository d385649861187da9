package unnamed;

/** The edge of the crop rectangle a drag moves. */
public enum CropEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
