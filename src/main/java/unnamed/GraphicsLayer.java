package unnamed;

/** What keeps a graphics layer's recorded drawing: a render node, or a view of its own. */
public interface GraphicsLayer {
    /** Drops the recorded drawing and releases what holds it. */
    void discardDisplayList();

    float getPivotX();

    float getScaleX();

    float getRotationZ();

    float getRotationY();

    float getRotationX();

    float getScaleY();

    /** A flat layer has no depth: 1 where the backend keeps no z scale. */
    float getScaleZ();

    /** Places the layer at (x, y) with size (packed width and height ints). */
    void setPosition(int x, int y, long size);

    /** The pivot, packed x and y float bits. */
    void setPivot(long pivot);

    /** Records what block draws, through layer's canvas scope, as the layer's drawing. */
    void record(DensityScale density, LayoutDirection direction, LayerHolder layer, Function1 block);

    /** Sets the outline to the bounds of size (packed width and height ints). */
    void setOutline(long size);
}
