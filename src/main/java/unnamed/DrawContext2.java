package unnamed;

/**
 * The draw context of a CanvasDrawScope: it reads and sets the scope's canvas and size;
 * transformTarget is its transform (a CanvasTransform acting on this context).
 */
public final class DrawContext2 {
    public final CanvasDrawScope scope;
    public final CanvasTransform transformTarget;

    public DrawContext2(CanvasDrawScope scope) {
        this.scope = scope;
        this.transformTarget = new CanvasTransform(this);
    }

    public final DrawingCanvas getCanvas() {
        return this.scope.canvasState.canvas;
    }

    /** The drawing size, width and height floats packed in a long (width high). */
    public final long getSize() {
        return this.scope.canvasState.size;
    }

    public final void setSize(long size) {
        this.scope.canvasState.size = size;
    }
}
