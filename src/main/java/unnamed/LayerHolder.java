package unnamed;

/** A graphics layer handed out by a renderer provider; done once it was given back and released. */
public final class LayerHolder {
    public final GraphicsLayer layer;
    public boolean done;
    /** The pivot, packed x and y float bits; unspecified (NaN) means the centre. */
    public long scale = 0x7FC000007FC00000L;
    /** The top-left corner in the parent, packed x and y ints. */
    public long position;
    /** The size, packed width and height ints. */
    public long size;
    /** The size of a round-rect outline, packed float bits; unspecified (NaN) means the bounds. */
    public long sizeSpec = 0x7FC000007FC00000L;
    /** Whether the outline needs rebuilding (see flush). */
    public boolean dirty;
    public DensityScale density;
    public LayoutDirection layoutDirection;
    /** What the layer draws; parameters calls it when the backend records. */
    public Function1 callback;
    /** Set by a stall monitor (DispatchRunnable2 kind 24) to ask for the layer to be reset. */
    public boolean resetRequested;
    /** The block the backend records: the layer's drawing callback, once there is one. */
    public final Function1 parameters = scope -> {
        Function1 block = this.callback;
        if (block != null) {
            block.invoke(scope);
        }
        return null;
    };

    public LayerHolder(GraphicsLayer layer) {
        this.layer = layer;
    }

    /** Rebuilds the outline when it is dirty: without an outline size of its own it is the layer's bounds. */
    public final void flush() {
        if (this.dirty) {
            this.dirty = false;
            this.layer.setOutline(this.size);
        }
    }

    /**
     * Draws block into canvas through scope with the given density and direction and this
     * layer's size; the scope's previous parameters are put back afterwards.
     */
    public final void drawInto(android.graphics.Canvas canvas, DrawContextFactory holder, CanvasDrawScope scope,
            DensityScale density, LayoutDirection direction, Function1 block) {
        AndroidDrawCanvas drawCanvas = holder.canvas;
        android.graphics.Canvas previousCanvas = drawCanvas.canvas;
        drawCanvas.canvas = canvas;
        DrawParams params = scope.canvasState;
        DensityScale previousDensity = params.density;
        LayoutDirection previousDirection = params.layoutDirection;
        DrawingCanvas previousDrawing = params.canvas;
        long previousSize = params.size;
        params.density = density;
        params.layoutDirection = direction;
        params.canvas = drawCanvas;
        params.size = Bits.toSizeBits(this.size);
        drawCanvas.save();
        try {
            block.invoke(scope);
        } finally {
            drawCanvas.restore();
            params.density = previousDensity;
            params.layoutDirection = previousDirection;
            params.canvas = previousDrawing;
            params.size = previousSize;
            drawCanvas.canvas = previousCanvas;
        }
    }

    /** Drops the layer's recorded drawing. */
    public final void close() {
        this.layer.discardDisplayList();
    }
}
