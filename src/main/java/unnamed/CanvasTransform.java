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
}
