/*
 * Base class for drawable content. draw() forwards alpha and color filter changes to subclasses
 * only when they differ from the cached values. It then narrows the draw bounds to the intrinsic
 * size for onDrawContent and restores them afterwards.
 */
package unnamed;

public abstract class PainterNode {
    public float alpha = 1.0f;
    public ColorFilterValue colorFilter;
    public PaintHolder cachedPainter;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void onAlphaChanged(float alpha);

    public abstract void onColorFilterChanged(ColorFilterValue colorFilter);

    public abstract long getIntrinsicSize();

    public abstract void onDrawContent(DrawScopeExt draw);

    public final void draw(DrawScopeExt draw, long intrinsicSize, float alpha, ColorFilterValue colorFilter) {
        // The negated == is true for NaN, so a NaN alpha calls onAlphaChanged on every draw.
        if (!(this.alpha == alpha)) {
            onAlphaChanged(alpha);
            this.alpha = alpha;
        }
        if (!ObjectEquality.g(this.colorFilter, colorFilter)) {
            onColorFilterChanged(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = draw.getLayoutDirection();
        // The layout direction is only cached here; no callback is made.
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // A size packs two float bit patterns, with width in the high 32 bits and height in the
        // low 32 bits. Example: a 100x80 draw with 60x40 intrinsic size insets the right and
        // bottom by 40.
        int widthBits = (int) (draw.getSize() >> 32);
        float widthDelta = Float.intBitsToFloat(widthBits) - Float.intBitsToFloat((int) (intrinsicSize >> 32));
        int heightBits = (int) (draw.getSize() & 4294967295L);
        float heightDelta = Float.intBitsToFloat(heightBits) - Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
        // Shrink the drawing bounds to the intrinsic size while the content is drawn
        draw.getDrawContext().transformTarget.inset(0.0f, 0.0f, widthDelta, heightDelta);
        // Drawing is skipped when alpha is not positive or either intrinsic side is not positive.
        // The inset is still undone in the else branch.
        if (alpha > 0.0f && Float.intBitsToFloat((int) (intrinsicSize >> 32)) > 0.0f && Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) > 0.0f) {
            try {
                onDrawContent(draw);
            } finally {
                draw.getDrawContext().transformTarget.inset(-0.0f, -0.0f, -widthDelta, -heightDelta);
            }
        } else {
            draw.getDrawContext().transformTarget.inset(-0.0f, -0.0f, -widthDelta, -heightDelta);
        }
    }
}
