package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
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

    /** Calls a method of the hidden render node; the platform had each of these before API 29. */
    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            return this.renderNode.getClass().getMethod(name, types).invoke(this.renderNode, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private float getFloat(String name) {
        return (Float) call(name, new Class<?>[0]);
    }

    @Override
    public final float getPivotX() {
        return getFloat("getPivotX");
    }

    @Override
    public final float getScaleX() {
        return getFloat("getScaleX");
    }

    @Override
    public final float getRotationZ() {
        return getFloat("getRotation");
    }

    @Override
    public final float getRotationY() {
        return getFloat("getRotationY");
    }

    @Override
    public final float getRotationX() {
        return getFloat("getRotationX");
    }

    @Override
    public final float getScaleY() {
        return getFloat("getScaleY");
    }

    @Override
    public final float getScaleZ() {
        return 1.0F;
    }

    @Override
    public final void setPosition(int x, int y, long size) {
        call("setLeftTopRightBottom", new Class<?>[]{int.class, int.class, int.class, int.class},
                x, y, x + (int) (size >> 32), y + (int) size);
    }

    @Override
    public final void setPivot(long pivot) {
        call("setPivotX", new Class<?>[]{float.class}, Float.intBitsToFloat((int) (pivot >> 32)));
        call("setPivotY", new Class<?>[]{float.class}, Float.intBitsToFloat((int) pivot));
    }

    /** The hidden render node records through start(width, height) and end(canvas). */
    @Override
    public final void record(DensityScale density, LayoutDirection direction, LayerHolder layer, Function1 block) {
        Canvas canvas = (Canvas) call("start", new Class<?>[]{int.class, int.class}, (int) (layer.size >> 32), (int) layer.size);
        try {
            layer.drawInto(canvas, this.canvasHolder, this.drawScope, density, direction, block);
        } finally {
            for (java.lang.reflect.Method end : this.renderNode.getClass().getMethods()) {
                if (end.getName().equals("end") && end.getParameterCount() == 1) {
                    try {
                        end.invoke(this.renderNode, canvas);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("end", e);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void setOutline(long size) {
        Outline outline = new Outline();
        outline.setRect(0, 0, (int) (size >> 32), (int) size);
        call("setOutline", new Class<?>[]{Outline.class}, outline);
    }
}
