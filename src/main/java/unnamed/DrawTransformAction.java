/*
 * Draws a node's content and then a rounded rectangle over it with the given brush, in one of
 * three ways. With useFullRect only brush and origin are passed. Otherwise, when origin's first
 * float is below scaleLimit, the same rectangle is drawn clipped to the area inset by inset on
 * every side. Otherwise the offset, size and style fields are used too.
 */
package unnamed;

public final class DrawTransformAction implements UnaryFunction {
    public final Effect brush;
    public final long dstSize;
    public final DrawStyle style;
    public final float inset;
    public final boolean useFullRect;
    public final long srcSize;
    public final float scaleLimit;
    public final long origin;

    public DrawTransformAction(boolean useFullRect, Effect effect, long origin, float scaleLimit, float inset, long srcSize, long dstSize, DrawStyle style) {
        this.useFullRect = useFullRect;
        this.brush = effect;
        this.origin = origin;
        this.scaleLimit = scaleLimit;
        this.inset = inset;
        this.srcSize = srcSize;
        this.dstSize = dstSize;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        Disposable2 disposable2 = (Disposable2) obj;
        // Content is drawn first, so the rectangle lands on top of it.
        disposable2.drawContent();

        CanvasDrawScope canvasDrawScope = disposable2.drawScope;
        boolean z = useFullRect;
        Effect brush = this.brush;
        long origin = this.origin;
        if (z) {
            DrawScopeExt.drawRoundRectDefault(new NodeDrawScope(canvasDrawScope), brush, 0L, 0L, origin, null, 246);
        } else if (Float.intBitsToFloat((int) (origin >> 32)) < scaleLimit) {
            // The clip's right and bottom edges are the canvas width and height minus inset, read
            // from the high and low halves of the packed size.
            float x = Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) - inset;
            float y = Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 0xFFFFFFFFL)) - inset;
            DrawContext2 drawContext2 = canvasDrawScope.drawContext;
            long jH = drawContext2.getSize();
            // Canvas state and drawContext size are saved here. Both the normal path and the catch
            // block restore them, so a failing draw leaves no clip or size change behind before
            // the throwable is rethrown.
            drawContext2.getCanvas().save();
            try {
                float f = inset;
                ((DrawContext2) drawContext2.transformTarget.drawContext).getCanvas().clipRect(f, f, x, y, 0);
                DrawScopeExt.drawRoundRectDefault(new NodeDrawScope(canvasDrawScope), brush, 0L, 0L, origin, null, 246);
                drawContext2.getCanvas().restore();
                drawContext2.setSize(jH);

            } catch (Throwable th) {
                drawContext2.getCanvas().restore();
                drawContext2.setSize(jH);
                throw th;
            }
        } else {
            // Only this path passes the offset, size and stroke style, with the corner radius
            // (origin) reduced by scaleLimit.
            DrawScopeExt.drawRoundRectDefault(new NodeDrawScope(canvasDrawScope), brush, srcSize, dstSize, ProtocolUtils.clampedSubtract(origin, scaleLimit), style, 208);
        }
        return Unit.INSTANCE;
    }
}
