package unnamed;

import android.graphics.RenderNode;

/** A graphics layer recorded in a public RenderNode (API 29 and later). */
public final class GraphicsLayerImpl implements GraphicsLayer {
    public final RenderNode renderNode = new RenderNode("graphicsLayer");

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }
}
