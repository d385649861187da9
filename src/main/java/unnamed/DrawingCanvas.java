package unnamed;

/** The canvas the draw scopes paint on. */
public interface DrawingCanvas {
    void clipPath(Decoder path, long first, long second, long third, PaintHolder paint);

    void clipRect(float x1, float y1, float x2, float y2, int op);

    void clipRegion(CanvasImage region);

    void concat(float x1, float y1, float x2, float y2, float x3, float y3, PaintHolder paint);

    void concatMatrix(float[] values);

    void drawImage(CanvasImage image, PaintHolder paint);

    void drawLine(long start, long end, PaintHolder paint);

    void drawPath(Decoder path, PaintHolder paint);

    void drawRect(float x1, float y1, float x2, float y2, PaintHolder paint);

    void drawText(TextBounds layoutCacheEntry, PaintHolder paint);

    void flush();

    void restore();

    void reset();

    void rotate(float degrees, long pivot, PaintHolder paint);

    void save();

    void saveLayerEnd();

    void scale(float x, float y);

    void translate(float x, float y);
}
