package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A graphics layer drawn by a view of its own in the owner's layer container. */
public final class FallbackGraphicsLayer implements GraphicsLayer {
    public final SkippedLayoutViewGroup container;
    public final View view;

    public FallbackGraphicsLayer(SkippedLayoutViewGroup container) {
        this.container = container;
        this.view = new View(container.getContext());
        container.addView(this.view);
    }

    @Override
    public final void discardDisplayList() {
        this.container.removeViewInLayout(this.view);
    }

    @Override
    public final float getPivotX() {
        return this.view.getPivotX();
    }

    @Override
    public final float getScaleX() {
        return this.view.getScaleX();
    }

    @Override
    public final float getRotationZ() {
        return this.view.getRotation();
    }

    @Override
    public final float getRotationY() {
        return this.view.getRotationY();
    }

    @Override
    public final float getRotationX() {
        return this.view.getRotationX();
    }

    @Override
    public final float getScaleY() {
        return this.view.getScaleY();
    }

    @Override
    public final float getScaleZ() {
        return 1.0F;
    }

    @Override
    public final void setPosition(int x, int y, long size) {
        this.view.layout(x, y, x + (int) (size >> 32), y + (int) size);
    }

    @Override
    public final void setPivot(long pivot) {
        this.view.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
        this.view.setPivotY(Float.intBitsToFloat((int) pivot));
    }

    /** The drawing is recorded in a Picture that the view shows as its background. */
    @Override
    public final void record(DensityScale density, LayoutDirection direction, LayerHolder layer, Function1 block) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording((int) (layer.size >> 32), (int) layer.size);
        try {
            layer.drawInto(canvas, new DrawContextFactory(), new CanvasDrawScope(), density, direction, block);
        } finally {
            picture.endRecording();
        }
        this.view.setBackground(new PictureDrawable(picture));
    }

    @Override
    public final void setOutline(long size) {
        this.view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        this.view.invalidateOutline();
    }
}
