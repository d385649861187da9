package unnamed;

import android.graphics.Canvas;

/**
 * Draws the content, then the border of a rounded rectangle whose corners all have cornerRadius:
 * filled when the stroke covers the whole area; with corners tighter than half the stroke, the
 * round rect filled outside the inner rect (inset on each side); else stroked along the middle of
 * the border (insetSize at halfInsetOffset, the radius shrunk by halfInset).
 */
public final class sp implements OneArgFunction {
    public final boolean fillArea;
    public final Effect brush;
    public final long cornerRadius;
    public final float halfInset;
    public final float inset;
    public final long halfInsetOffset;
    public final long insetSize;
    public final StrokeStyle stroke;

    public sp(boolean fillArea, Effect brush, long cornerRadius, float halfInset, float inset, long halfInsetOffset,
            long insetSize, StrokeStyle stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfInset = halfInset;
        this.inset = inset;
        this.halfInsetOffset = halfInsetOffset;
        this.insetSize = insetSize;
        this.stroke = stroke;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    @Override
    public final Object a(Object obj) {
        Disposable2 scope = (Disposable2) obj;
        scope.a();
        Canvas canvas = DrawScope.canvas(scope);
        long size = scope.c();
        float width = x(size);
        float height = y(size);
        float radiusX = x(this.cornerRadius);
        float radiusY = y(this.cornerRadius);
        if (this.fillArea) {
            canvas.drawRoundRect(0.0F, 0.0F, width, height, radiusX, radiusY, DrawScope.paint(scope, this.brush, 1.0F, Fill.INSTANCE));
        } else if (radiusX < this.halfInset) {
            canvas.save();
            try {
                canvas.clipOutRect(this.inset, this.inset, width - this.inset, height - this.inset);
                canvas.drawRoundRect(0.0F, 0.0F, width, height, radiusX, radiusY, DrawScope.paint(scope, this.brush, 1.0F, Fill.INSTANCE));
            } finally {
                canvas.restore();
            }
        } else {
            float left = x(this.halfInsetOffset);
            float top = y(this.halfInsetOffset);
            long radius = CornerRadii.t0(this.cornerRadius, this.halfInset);
            canvas.drawRoundRect(left, top, left + x(this.insetSize), top + y(this.insetSize), x(radius), y(radius),
                    DrawScope.paint(scope, this.brush, 1.0F, this.stroke));
        }
        return Unit.INSTANCE;
    }
}
