package unnamed;

/**
 * A draw-behind block: kind 5 fills the outline of shape (a field's container) with the colour
 * that color reads (a ColorBox) at the time of the draw.
 */
public final class CollectorHolder implements Function1 {
    public final OutlineShape shape;
    public final int kind;
    public final KeyWrapper2 color;

    public CollectorHolder(OutlineShape shape, int kind, KeyWrapper2 color) {
        this.shape = shape;
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object value) {
        Disposable2 scope = (Disposable2) value;
        long fill = ((ColorBox) this.color.key.get()).value;
        CanvasDrawScope canvas = scope.drawScope;
        Outline outline = this.shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
        if (outline instanceof RoundedRectOutline) {
            RoundRect rect = ((RoundedRectOutline) outline).a;
            canvas.drawRoundRectWithColor(fill, pack(rect.left, rect.top), pack(rect.right - rect.left, rect.bottom - rect.top),
                    rect.topLeftRadius);
        } else if (outline instanceof SourceAdapter && ((SourceAdapter) outline).source instanceof PathData) {
            canvas.drawPathWithColor((PathData) ((SourceAdapter) outline).source, fill, Fill.INSTANCE);
        } else {
            TextBounds bounds = outline.getTextBounds();
            canvas.drawRect(fill, pack(bounds.left, bounds.top), pack(bounds.right - bounds.left, bounds.bottom - bounds.top), 3);
        }
        return Unit.INSTANCE;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
