package unnamed;

/**
 * Merged lambda holder. Kind 12: a RenderLayer's recording block, handed a draw scope by the
 * graphics layer; it runs the layer's draw callback on that scope's canvas.
 */
public final class InvalidateRunnable implements Function1 {
    public final Object target;
    public final int kind;

    public InvalidateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 12: {
                RenderLayer layer = (RenderLayer) this.target;
                CanvasDrawScope scope = (CanvasDrawScope) value;
                // The callback takes the canvas and the graphics layer drawn into; it has no third argument.
                layer.parameters.invoke(scope.canvasState.canvas, layer.state.layer, null);
                return null;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
