package unnamed;

import android.view.View;

import java.lang.reflect.Method;

/**
 * A graphics layer recorded in the platform's hidden RenderNode (before API 29), reached by
 * reflection; construction throws where the platform does not have it, and the caller then
 * falls back to a view layer.
 */
public final class ViewGraphicsLayer implements GraphicsLayer {
    public final AndroidOwnerView ownerView;
    public final DrawContextFactory canvasHolder;
    public final CanvasDrawScope drawScope;
    public final Object renderNode;

    public ViewGraphicsLayer(AndroidOwnerView ownerView, DrawContextFactory canvasHolder, CanvasDrawScope drawScope) throws ReflectiveOperationException {
        this.ownerView = ownerView;
        this.canvasHolder = canvasHolder;
        this.drawScope = drawScope;
        Method create = Class.forName("android.view.RenderNode").getMethod("create", String.class, View.class);
        this.renderNode = create.invoke(null, "Compose", ownerView);
    }

    @Override
    public final void discardDisplayList() {
        // API 24 and later name it discardDisplayList; API 23 destroyDisplayListData.
        for (String name : new String[]{"discardDisplayList", "destroyDisplayListData"}) {
            try {
                this.renderNode.getClass().getMethod(name).invoke(this.renderNode);
                return;
            } catch (ReflectiveOperationException e) {
                // Try the other name.
            }
        }
    }
}
