package unnamed;

/** Makes graphics layers for a view and takes them back when they are no longer drawn. */
public interface RendererProvider {
    LayerHolder createRenderer();

    void finish(LayerHolder holder);
}
