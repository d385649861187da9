/*
 * Drawing interface over a DrawContext2, plus static default-argument helpers. Each helper reads
 * bits of mask to decide which parameters to replace with defaults, then calls the interface
 * method or the canvas directly. Positions, sizes and radii travel as packed float pairs: the
 * helpers unpack them with Float.intBitsToFloat, and subtractOffset repacks them. getSize and
 * getCenter both read the draw context's size.
 */
package unnamed;

// Packed longs hold two floats: the high 32 bits are x/width, the low 32 bits are y/height.
public interface DrawScopeExt extends DensityScale {
    static void drawRectDefault(DrawScopeExt scope, long color, long size, int mask) {
        // The top-left is always 0; bit 4 replaces size with the whole canvas size, and bit 0x40
        // chooses blend mode 3, otherwise 0 is passed.
        scope.drawRect(color, 0L, (mask & 4) != 0 ? subtractOffset(scope.getSize(), 0L) : size,
                (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawRoundRectDefault(NodeDrawScope scope, Effect brush, long topLeft, long size,
            long cornerRadius, DrawStyle style, int mask) {
        // Bit 2 resets topLeft before bit 4 derives size, so a defaulted size runs from the chosen
        // corner to the canvas edge.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtractOffset(scope.canvasScope.getSize(), topLeft);
        }
        DrawStyle drawStyle = (mask & 0x20) != 0 ? Fill.INSTANCE : style;
        CanvasDrawScope canvasScope = scope.canvasScope;
        DrawingCanvas canvas = canvasScope.canvasState.canvas;
        // Right and bottom add width and height to left and top: topLeft (10, 20) with size (100,
        // 50) gives the rectangle 10, 20, 110, 70, and cornerRadius supplies the x and y radii.
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float leftAgain = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftAgain;
        float topAgain = Float.intBitsToFloat(yBits);
        canvas.concat(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + topAgain,
                Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                canvasScope.applyPaint(brush, drawStyle, 1.0F, null, 3, 1));
    }

    static void drawImageWithFilter(NodeDrawScope scope, CanvasImage image, ColorFilterValue colorFilter) {
        CanvasDrawScope canvasScope = scope.canvasScope;
        canvasScope.canvasState.canvas.drawImage(image,
                canvasScope.applyPaint(null, Fill.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    static void drawImageDefault(DrawScopeExt scope, CanvasImage image, long srcSize, long dstSize, float alpha,
            ColorFilterValue colorFilter, int filterQuality, int mask) {
        // The source offset is always 0; bit 0x10 makes the destination size equal the source
        // size, bit 0x20 forces alpha 1 and bit 0x200 forces filter quality 1.
        scope.drawImage(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize,
                (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawRectBrushDefault(NodeDrawScope scope, Effect brush, long topLeft, long size, float alpha,
            DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtractOffset(scope.canvasScope.getSize(), topLeft);
        }
        // Uses the same position and size bits as drawRoundRectDefault, plus bit 8 forcing alpha 1
        // and bit 0x10 forcing Fill.
        float drawAlpha = (mask & 8) != 0 ? 1.0F : alpha;
        DrawStyle drawStyle = (mask & 0x10) != 0 ? Fill.INSTANCE : style;
        CanvasDrawScope canvasScope = scope.canvasScope;
        DrawingCanvas canvas = canvasScope.canvasState.canvas;
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float leftAgain = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftAgain;
        float topAgain = Float.intBitsToFloat(yBits);
        canvas.drawRect(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + topAgain,
                canvasScope.applyPaint(brush, drawStyle, drawAlpha, null, 3, 1));
    }

    static void drawCircleDefault(DrawScopeExt scope, long color, float radius, long center, int mask) {
        scope.drawCircle(radius, color, (mask & 4) != 0 ? scope.getCenter() : center);
    }

    static long subtractOffset(long size, long offset) {
        // Subtracts component by component: size (100, 50) minus offset (10, 20) gives (90, 30).
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL))
                - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // Masking the height bits stops a negative height's sign extension from overwriting the
        // width in the high half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    static void drawPathDefault(DrawScopeExt scope, PathData path, Effect brush, float alpha,
            StrokeStyle stroke, int mask) {
        // Bit 4 forces alpha 1, bit 8 swaps the stroke for Fill, and bit 0x20 chooses blend mode
        // 3, otherwise 0.
        scope.drawPathWithBrush(path, brush, (mask & 4) != 0 ? 1.0F : alpha,
                (mask & 8) != 0 ? Fill.INSTANCE : stroke, (mask & 0x20) != 0 ? 3 : 0);
    }

    default long getCenter() {
        return GeometryUtils.center(getDrawContext().getSize());
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    DrawContext2 getDrawContext();

    void drawRect(long color, long topLeft, long size, int blendMode);

    void drawImage(CanvasImage image, long srcOffset, long srcSize, long dstSize, float alpha,
            ColorFilterValue colorFilter, int filterQuality);

    void drawPathWithColor(PathData path, long color, DrawStyle style);

    void drawPathWithBrush(PathData path, Effect brush, float alpha, DrawStyle style, int blendMode);

    LayoutDirection getLayoutDirection();

    void drawCircle(float radius, long color, long center);

    void drawRoundRectWithColor(long color, long topLeft, long size, long cornerRadius);
}
