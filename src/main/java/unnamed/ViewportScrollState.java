package unnamed;

/** The scroll state part of a viewport; ViewportBundle holds it and nothing reads a member of it. */
public final class ViewportScrollState {
}
