package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A draw scope: drawContext() gives its canvas and size. The static draws take a mask whose set bits
 * mean the caller left that argument at its default, counted from the first argument after the
 * scope: 1, 2, 4, 8... An argument a draw no longer takes (its blend mode) still has its bit.
 */
public interface DrawScope {
    tw2 drawContext();

    /** The size, width and height floats packed in a long (width high). */
    default long c() {
        return drawContext().h();
    }

    /** The centre of the size, packed the same way. */
    default long V() {
        long size = c();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) / 2.0F;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The platform canvas the scope draws on. */
    static Canvas canvas(DrawScope scope) {
        return ((x8) scope.drawContext().e()).a;
    }

    /** A paint in brush, alpha and style (null or Fill: filled). */
    static Paint paint(DrawScope scope, Effect brush, float alpha, DrawStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            brush.apply(alpha, scope.c(), new PaintHolder(paint));
        }
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            PaintHolder holder = new PaintHolder(paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
            holder.setStrokeCapStyle(stroke.cap);
            holder.setStrokeJoinStyle(stroke.join);
        }
        return paint;
    }

    /** Draws image at the origin through colorFilter (null: none). */
    static void K(DrawScope scope, qb image, ColorFilterValue colorFilter) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(colorFilter == null ? null : colorFilter.colorFilter);
        canvas(scope).drawBitmap(image.a, 0.0F, 0.0F, paint);
    }

    /**
     * Draws a rect of color and size at the origin (mask bit 4: the whole scope). Bit 64 clear: the
     * caller's blend mode, clear (its one caller empties a cached bitmap), so the rect ends up
     * transparent whatever the colour.
     */
    static void E(DrawScope scope, long color, long size, int mask) {
        long rectSize = (mask & 4) != 0 ? scope.c() : size;
        Paint paint = new Paint();
        new PaintHolder(paint).setColorValue(color);
        paint.setBlendMode(jb2.U((mask & 64) != 0 ? 3 : 0));
        canvas(scope).drawRect(0.0F, 0.0F, Float.intBitsToFloat((int) (rectSize >> 32)),
                Float.intBitsToFloat((int) (rectSize & 0xFFFFFFFFL)), paint);
    }

    /**
     * Draws path with brush; mask bit 4 leaves alpha at 1, bit 8 fills. Bit 32 clear: the caller's
     * blend mode, destination-out (its one caller cuts the inner half of a stroke away with it).
     */
    static void t(DrawScope scope, pc path, Effect brush, float alpha, DrawStyle style, int mask) {
        Paint paint = paint(scope, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style);
        paint.setBlendMode(jb2.U((mask & 32) != 0 ? 3 : 8));
        canvas(scope).drawPath(path.a, paint);
    }

    /**
     * Draws a rect of size at topLeft with brush; mask bit 2 puts it at the origin, bit 4 sizes it
     * to the rest of the scope, bit 8 leaves alpha at 1, bit 16 fills.
     */
    static void T(DrawScope scope, Effect brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL));
        long scopeSize = scope.c();
        float width = (mask & 4) != 0 ? Float.intBitsToFloat((int) (scopeSize >> 32)) - left
                : Float.intBitsToFloat((int) (size >> 32));
        float height = (mask & 4) != 0 ? Float.intBitsToFloat((int) (scopeSize & 0xFFFFFFFFL)) - top
                : Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        Paint paint = paint(scope, brush, (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? Fill.INSTANCE : style);
        canvas(scope).drawRect(left, top, left + width, top + height, paint);
    }
}
