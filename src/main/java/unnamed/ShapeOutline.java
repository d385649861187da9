package unnamed;

/** The outline a shape gives for a size: a rectangle, a rounded rectangle or a path. */
public interface ShapeOutline {
}
