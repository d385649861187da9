package unnamed;

/**
 * The transform side of a draw context: moves what is drawn next on the context's canvas.
 * drawContext is the DrawContext2 it acts on.
 */
public final class CanvasTransform {
    public final Object drawContext;

    public CanvasTransform(Object drawContext) {
        this.drawContext = drawContext;
    }

    public final void translate(float dx, float dy) {
        ((DrawContext2) this.drawContext).getCanvas().translate(dx, dy);
    }

    /**
     * Insets the drawing area: the canvas moves by (left, top) and the size loses left + right in
     * width and top + bottom in height. Negated values undo it.
     */
    public final void inset(float left, float top, float right, float bottom) {
        DrawContext2 context = (DrawContext2) this.drawContext;
        context.getCanvas().translate(left, top);
        long size = context.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32)) - (left + right);
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) - (top + bottom);
        context.setSize(((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
    }
}
