package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

/**
 * A DrawingCanvas over a platform Canvas. The method names follow the draw scopes' use:
 * rotate draws a circle, concat a rounded rect, clipPath and drawImage images and paths. Images and
 * paths of this package carry no platform object, so those calls have nothing to draw.
 */
public final class AndroidDrawCanvas implements DrawingCanvas {
    public Canvas canvas = CanvasHolder.emptyCanvas;

    private static Paint paint(PaintHolder holder) {
        return (Paint) holder.paint;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    @Override
    public final void clipPath(Decoder path, long first, long second, long third, PaintHolder paint) {
    }

    @Override
    public final void clipRect(float x1, float y1, float x2, float y2, int op) {
        // Op 0 is difference, anything else intersect.
        if (op == 0) {
            this.canvas.clipOutRect(x1, y1, x2, y2);
        } else {
            this.canvas.clipRect(x1, y1, x2, y2);
        }
    }

    @Override
    public final void clipRegion(CanvasImage region) {
    }

    @Override
    public final void concat(float x1, float y1, float x2, float y2, float x3, float y3, PaintHolder paint) {
        this.canvas.drawRoundRect(x1, y1, x2, y2, x3, y3, paint(paint));
    }

    @Override
    public final void concatMatrix(float[] values) {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        this.canvas.concat(matrix);
    }

    @Override
    public final void drawImage(CanvasImage image, PaintHolder paint) {
    }

    @Override
    public final void drawLine(long start, long end, PaintHolder paint) {
        this.canvas.drawLine(x(start), y(start), x(end), y(end), paint(paint));
    }

    @Override
    public final void drawPath(Decoder path, PaintHolder paint) {
        // A text highlight's outline is the one path that carries a platform Path.
        if (path instanceof LineTable.RangePath) {
            this.canvas.drawPath(((LineTable.RangePath) path).path, paint(paint));
        }
    }

    @Override
    public final void drawRect(float x1, float y1, float x2, float y2, PaintHolder paint) {
        this.canvas.drawRect(x1, y1, x2, y2, paint(paint));
    }

    @Override
    public final void drawText(TextBounds bounds, PaintHolder paint) {
        this.canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint(paint));
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void reset() {
        this.canvas.setMatrix(null);
    }

    @Override
    public final void rotate(float radius, long center, PaintHolder paint) {
        this.canvas.drawCircle(x(center), y(center), radius, paint(paint));
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void saveLayerEnd() {
        this.canvas.restore();
    }

    @Override
    public final void scale(float x, float y) {
        this.canvas.scale(x, y);
    }

    @Override
    public final void translate(float x, float y) {
        this.canvas.translate(x, y);
    }
}
