package unnamed;

/**
 * The transform of a draw context: i is the context (a tw2) whose canvas and size it changes.
 * Translations, scales and insets act on the canvas; an inset also shrinks the drawing size.
 */
public final class DrawTransform {
    public Object i;

    /** Translates the canvas by (left, top). */
    public final void V(float left, float top) {
        ((tw2) this.i).e().f(left, top);
    }

    /** Scales the canvas by (scaleX, scaleY) around pivot (x and y float bits packed in a long). */
    public final void Q(float scaleX, float scaleY, long pivot) {
        vx canvas = ((tw2) this.i).e();
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL));
        canvas.f(pivotX, pivotY);
        ((x8) canvas).a.scale(scaleX, scaleY);
        canvas.f(-pivotX, -pivotY);
    }

    /**
     * Insets the drawing area: the canvas moves by (left, top) and the size loses left + right in
     * width and top + bottom in height. Negated values undo it.
     */
    public final void E(float left, float top, float right, float bottom) {
        tw2 drawContext = (tw2) this.i;
        drawContext.e().f(left, top);
        long size = drawContext.h();
        float width = Float.intBitsToFloat((int) (size >> 32)) - (left + right);
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) - (top + bottom);
        drawContext.s(((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
    }
}
