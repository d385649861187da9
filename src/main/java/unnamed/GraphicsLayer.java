package unnamed;

/** What keeps a graphics layer's recorded drawing: a render node, or a view of its own. */
public interface GraphicsLayer {
    /** Drops the recorded drawing and releases what holds it. */
    void discardDisplayList();
}
