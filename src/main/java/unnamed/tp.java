package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the content, then a border drawn offscreen: the part of size bitmapSize (two ints packed)
 * of the image in bitmapRef, at the top left corner of pathBounds, through colorFilter.
 */
public final class tp implements OneArgFunction {
    public final TextBounds pathBounds;
    public final ObjectRef bitmapRef;
    public final long bitmapSize;
    public final ColorFilterValue colorFilter;

    public tp(TextBounds pathBounds, ObjectRef bitmapRef, long bitmapSize, ColorFilterValue colorFilter) {
        this.pathBounds = pathBounds;
        this.bitmapRef = bitmapRef;
        this.bitmapSize = bitmapSize;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object a(Object obj) {
        Disposable2 scope = (Disposable2) obj;
        scope.a();
        DrawTransform transform = (DrawTransform) scope.drawContext().i;
        float left = this.pathBounds.left;
        float top = this.pathBounds.top;
        transform.V(left, top);
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(this.colorFilter == null ? null : this.colorFilter.colorFilter);
            Rect rect = new Rect(0, 0, (int) (this.bitmapSize >> 32), (int) (this.bitmapSize & 0xFFFFFFFFL));
            DrawScope.canvas(scope).drawBitmap(((qb) this.bitmapRef.h).a, rect, rect, paint);
        } finally {
            transform.V(-left, -top);
        }
        return Unit.INSTANCE;
    }
}
