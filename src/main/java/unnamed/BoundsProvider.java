package unnamed;

/** Gives the current bounds of something on screen, read anew on each call. */
public interface BoundsProvider {
    TextBounds getBounds();
}
