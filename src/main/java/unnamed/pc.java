package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A path over a platform Path a; b is a rect kept for adding rects and round rects to it. */
public final class pc implements BoundsProvider {
    public final Path a;
    public RectF b;

    public pc(Path path) {
        this.a = path;
    }

    /** Adds roundRect to path, clockwise, each corner with its own x and y radii. */
    public static void b(pc path, RoundRect roundRect) {
        RectF rect = path.b;
        if (rect == null) {
            rect = new RectF();
            path.b = rect;
        }
        rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
        long[] corners = {roundRect.topLeftRadius, roundRect.topRightRadius, roundRect.bottomRightRadius,
                roundRect.bottomLeftRadius};
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[i * 2 + 1] = Float.intBitsToFloat((int) (corners[i] & 0xFFFFFFFFL));
        }
        path.a.addRoundRect(rect, radii, Path.Direction.CCW);
    }

    /** The bounds of the path. */
    public final TextBounds c() {
        RectF bounds = this.b;
        if (bounds == null) {
            bounds = new RectF();
            this.b = bounds;
        }
        this.a.computeBounds(bounds, true);
        return new TextBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Sets this path to first combined with second: operation 0 difference, 1 intersection,
     * 2 union, 3 xor, 4 reverse difference. False when the platform could not combine them.
     */
    public final boolean d(pc first, pc second, int operation) {
        Path.Op op = operation == 0 ? Path.Op.DIFFERENCE
                : operation == 1 ? Path.Op.INTERSECT
                : operation == 4 ? Path.Op.REVERSE_DIFFERENCE
                : operation == 2 ? Path.Op.UNION : Path.Op.XOR;
        return this.a.op(first.a, second.a, op);
    }

    @Override
    public final TextBounds getBounds() {
        return c();
    }

    /** Empties the path. */
    public final void e() {
        this.a.reset();
    }
}
