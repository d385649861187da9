package unnamed;

/**
 * The outline a shape gives a layer for its size: a rectangle, a rounded rectangle or a path;
 * getTextBounds is the rectangle it fits in.
 */
public abstract class Outline {
    public abstract TextBounds getTextBounds();
}
