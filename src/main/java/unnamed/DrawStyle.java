package unnamed;

/** How a shape is painted: filled (Fill) or outlined (StrokeStyle). */
public abstract class DrawStyle {
}
