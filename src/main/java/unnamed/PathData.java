package unnamed;

/** A path a canvas draws. */
public interface PathData extends CanvasImage {
}
