package unnamed;

/** The measure part of a viewport; ViewportBundle holds it and nothing reads a member of it. */
public final class ViewportMeasure {
}
