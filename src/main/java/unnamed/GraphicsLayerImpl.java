package unnamed;

import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

/** A graphics layer recorded in a public RenderNode (API 29 and later). */
public final class GraphicsLayerImpl implements GraphicsLayer {
    public final RenderNode renderNode = new RenderNode("graphicsLayer");
    public final DrawContextFactory canvasHolder = new DrawContextFactory();
    public final CanvasDrawScope drawScope = new CanvasDrawScope();

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final float getPivotX() {
        return this.renderNode.getPivotX();
    }

    @Override
    public final float getScaleX() {
        return this.renderNode.getScaleX();
    }

    @Override
    public final float getRotationZ() {
        return this.renderNode.getRotationZ();
    }

    @Override
    public final float getRotationY() {
        return this.renderNode.getRotationY();
    }

    @Override
    public final float getRotationX() {
        return this.renderNode.getRotationX();
    }

    @Override
    public final float getScaleY() {
        return this.renderNode.getScaleY();
    }

    @Override
    public final float getScaleZ() {
        return 1.0F;
    }

    @Override
    public final void setPosition(int x, int y, long size) {
        this.renderNode.setPosition(x, y, x + (int) (size >> 32), y + (int) size);
    }

    @Override
    public final void setPivot(long pivot) {
        this.renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
        this.renderNode.setPivotY(Float.intBitsToFloat((int) pivot));
    }

    @Override
    public final void record(DensityScale density, LayoutDirection direction, LayerHolder layer, Function1 block) {
        RecordingCanvas canvas = this.renderNode.beginRecording();
        try {
            layer.drawInto(canvas, this.canvasHolder, this.drawScope, density, direction, block);
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public final void setOutline(long size) {
        Outline outline = new Outline();
        outline.setRect(0, 0, (int) (size >> 32), (int) size);
        this.renderNode.setOutline(outline);
    }
}
