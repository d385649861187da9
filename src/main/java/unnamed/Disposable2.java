package unnamed;

/**
 * The scope a layout node's draw nodes draw in. It draws through drawScope on the canvas of the
 * current draw; drawContent draws what comes after the current draw node: the coordinator's next
 * draw node, or the coordinator's own content when there is none. It is also a DrawScope: h is a
 * draw scope over the same platform canvas, density, direction and size (see mirror).
 */
public final class Disposable2 implements DrawScopeExt, DrawScope {
    public final CanvasDrawScope drawScope = new CanvasDrawScope();
    public final xx h = new xx();
    private AbstractSubscriber drawNode;
    private TextLayoutResultValue coordinator;
    private GraphicsLayer graphicsLayer;

    /** Draws drawNode of coordinator on canvas; size is the coordinator's measured size (two ints). */
    public final void draw(DrawingCanvas canvas, long size, TextLayoutResultValue coordinator, AbstractSubscriber drawNode, GraphicsLayer graphicsLayer) {
        DrawParams params = this.drawScope.canvasState;
        DrawingCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        DensityScale previousDensity = params.density;
        LayoutDirection previousDirection = params.layoutDirection;
        AbstractSubscriber previousNode = this.drawNode;
        TextLayoutResultValue previousCoordinator = this.coordinator;
        GraphicsLayer previousLayer = this.graphicsLayer;
        params.canvas = canvas;
        params.size = (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL;
        params.density = coordinator.layoutNode.density;
        params.layoutDirection = coordinator.layoutNode.layoutDirection;
        this.drawNode = drawNode;
        this.coordinator = coordinator;
        this.graphicsLayer = graphicsLayer;
        mirror();
        try {
            ((Dispatchable) drawNode).draw(this);
        } finally {
            // A nested draw (drawContent of an inner node) leaves the scope as the outer draw had it.
            params.canvas = previousCanvas;
            params.size = previousSize;
            params.density = previousDensity;
            params.layoutDirection = previousDirection;
            this.drawNode = previousNode;
            this.coordinator = previousCoordinator;
            this.graphicsLayer = previousLayer;
            mirror();
        }
    }

    /** Copies the current draw parameters into h, so draws through DrawScope land where drawScope draws. */
    private void mirror() {
        DrawParams params = this.drawScope.canvasState;
        wx shadow = this.h.h;
        shadow.a = params.density;
        shadow.b = params.layoutDirection;
        shadow.d = params.size;
        ((x8) shadow.c).a = params.canvas instanceof AndroidDrawCanvas ? ((AndroidDrawCanvas) params.canvas).canvas : y8.a;
    }

    /** Draws the content under the current draw node (the DrawScope name of drawContent). */
    public final void a() {
        drawContent();
    }

    @Override
    public final tw2 drawContext() {
        return this.h.i;
    }

    /** Draws the content under the current draw node. */
    public final void drawContent() {
        TextLayoutResultValue coordinator = this.coordinator;
        AbstractSubscriber tail = coordinator.getTail();
        AbstractSubscriber current = this.drawNode;
        AbstractSubscriber next = null;
        if (current != tail) {
            for (AbstractSubscriber node = current.child; node != null; node = node.child) {
                if ((node.kinds & 4) != 0) {
                    next = node;
                    break;
                }
                if (node == tail) {
                    break;
                }
            }
        }
        DrawingCanvas canvas = this.drawScope.canvasState.canvas;
        if (next != null) {
            draw(canvas, coordinator.j, coordinator, next, this.graphicsLayer);
        } else {
            coordinator.performDraw(canvas, this.graphicsLayer);
        }
    }

    @Override
    public final DrawContext2 getDrawContext() {
        return this.drawScope.getDrawContext();
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        this.drawScope.drawRect(color, topLeft, size, blendMode);
    }

    @Override
    public final void drawImage(CanvasImage image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterValue colorFilter, int filterQuality) {
        this.drawScope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, filterQuality);
    }

    @Override
    public final void drawPathWithColor(PathData path, long color, DrawStyle style) {
        this.drawScope.drawPathWithColor(path, color, style);
    }

    @Override
    public final void drawPathWithBrush(PathData path, Effect brush, float alpha, DrawStyle style, int blendMode) {
        this.drawScope.drawPathWithBrush(path, brush, alpha, style, blendMode);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.getLayoutDirection();
    }

    @Override
    public final void drawCircle(float radius, long color, long center) {
        this.drawScope.drawCircle(radius, color, center);
    }

    @Override
    public final void drawRoundRectWithColor(long color, long topLeft, long size, long cornerRadius) {
        this.drawScope.drawRoundRectWithColor(color, topLeft, size, cornerRadius);
    }

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawScope.getFontScale();
    }
}
