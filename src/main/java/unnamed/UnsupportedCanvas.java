/*
 * Stateless DrawingCanvas whose every method, drawing, clipping, transforms and save/restore
 * alike, throws UnsupportedOperationException. The shared INSTANCE can be passed wherever a
 * DrawingCanvas is typed, and any call on it fails at once rather than drawing nothing.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawingCanvas {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void clipPath(Decoder path, long first, long second, long third, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float x1, float y1, float x2, float y2, int op) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRegion(CanvasImage region) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float x1, float y1, float x2, float y2, float x3, float y3, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concatMatrix(float[] values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(CanvasImage image, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(Decoder path, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float x1, float y1, float x2, float y2, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawText(TextBounds layoutCacheEntry, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void flush() {
        // Even flush throws, so code that only flushes or resets this canvas fails too.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float degrees, long pivot, PaintHolder paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore throw as well, so no save/restore pairing can be started on this canvas.
     */
    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayerEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float x, float y) {
        throw new UnsupportedOperationException();
    }
}
