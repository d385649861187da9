package unnamed;

/** A graphics layer handed out by a renderer provider; done once it was given back and released. */
public final class LayerHolder {
    public final GraphicsLayer layer;
    public boolean done;

    public LayerHolder(GraphicsLayer layer) {
        this.layer = layer;
    }

    /** Drops the layer's recorded drawing. */
    public final void close() {
        this.layer.discardDisplayList();
    }
}
