package unnamed;

/** The draw scope of a layout node: drawing goes through its canvas draw scope. */
public final class NodeDrawScope {
    public final CanvasDrawScope canvasScope;

    public NodeDrawScope(CanvasDrawScope canvasScope) {
        this.canvasScope = canvasScope;
    }

    public NodeDrawScope() {
        this(new CanvasDrawScope());
    }
}
