/*
 * Draws shapes, paths and images onto the canvas held in canvasState, turning each call's color or
 * effect, style, alpha, color filter and blend mode into settings on one of two cached paints.
 * paintForStyle picks the fill or the stroke paint and creates it on first use. configurePaint
 * handles solid colors and applyPaint handles effects and images, and both then change only the
 * paint properties that differ before the canvas call. Because the same paints are reused from
 * call to call, a shader or color filter left by an earlier draw is cleared before a solid-color
 * draw. Packed long arguments hold two floats as raw bits, with x in the high 32 bits and y in the
 * low 32 bits.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScopeExt {
    /**
     * Every draw method sends its work to canvasState.canvas; the constructor starts it with
     * UnsupportedCanvas.INSTANCE, zero size, the default density and left-to-right direction.
     */
    public final DrawParams canvasState;
    public final DrawContext2 drawContext;
    /**
     * Null until the first Fill draw, then reused by every later Fill draw.
     */
    public PaintHolder fillPaint;
    /**
     * Null until the first StrokeStyle draw; it is shared by all stroke styles, so paintForStyle
     * copies each style's settings into it.
     */
    public PaintHolder strokePaint;

    public CanvasDrawScope() {
        DrawParams drawParams = new DrawParams();
        drawParams.density = AmbientSettingsSource.defaultDensity;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = UnsupportedCanvas.INSTANCE;
        drawParams.size = 0L;
        this.canvasState = drawParams;
        this.drawContext = new DrawContext2(this);
    }

    /**
     * Sets the color, drops any shader and color filter, applies the blend mode and turns bitmap
     * filtering on. Each setter runs only when the current value differs, which keeps repeated
     * draws in the same color from rewriting the paint.
     */
    public static final PaintHolder configurePaint(CanvasDrawScope targetCanvas, long color, DrawStyle drawStyle, int blendMode) {
        PaintHolder paintHolderPaintForStyle = targetCanvas.paintForStyle(drawStyle);
        Paint paint = (Paint) paintHolderPaintForStyle.paint;
        // The paint stores an ARGB int, so it is converted to the packed long color form before
        // the comparison.
        if (!LongComparisons.areEqual(Bits.colorFromArgb(paint.getColor()), color)) {
            paintHolderPaintForStyle.setColorValue(color);
        }
        // A shader left here by applyPaint would be drawn instead of the solid color.
        if (((Shader) paintHolderPaintForStyle.shaderOrList) != null) {
            paintHolderPaintForStyle.shaderOrList = null;
            paint.setShader(null);
        }
        ColorFilterValue colorFilterValue = (ColorFilterValue) paintHolderPaintForStyle.colorFilterHolder;
        // A color filter left by an image draw would change the solid color, so it is cleared.
        if (!ObjectEquality.areEqual(colorFilterValue, null)) {
            paintHolderPaintForStyle.setColorFilterHolder(null);
        }
        if (paintHolderPaintForStyle.blendModeId != blendMode) {
            paintHolderPaintForStyle.setBlendMode(blendMode);
        }
        if (!paint.isFilterBitmap()) {
            paint.setFilterBitmap(true);
        }
        return paintHolderPaintForStyle;
    }

    @Override // unnamed.DrawScopeExt
    public final void drawCircle(float radius, long color, long center) {
        // Solid fill with blend mode id 3; radius and the packed center go unchanged to the
        // canvas's rotate method.
        this.canvasState.canvas.rotate(radius, center, configurePaint(this, color, Fill.INSTANCE, 3));
    }

    @Override // unnamed.DrawScopeExt
    public final void drawRoundRectWithColor(long color, long topLeft, long size, long cornerRadius) {
        // The arguments become left, top, right = left + width, bottom = top + height, then the x
        // and y corner radii. For topLeft (10, 20) and size (30, 40) this gives 10, 20, 40, 60.
        this.canvasState.canvas.concat(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), configurePaint(this, color, Fill.INSTANCE, 3));
    }

    @Override // unnamed.DrawScopeExt
    public final void drawPathWithBrush(PathData path, Effect brush, float alpha, DrawStyle style, int blendMode) {
        // Passes no color filter and filter quality 1, so bitmap filtering stays on for the path.
        this.canvasState.canvas.drawImage(path, applyPaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override // unnamed.DrawScopeExt
    public final void drawPathWithColor(PathData path, long brush, DrawStyle style) {
        // Here the brush is a packed color, so it takes the solid-color route with blend mode id
        // 3.
        this.canvasState.canvas.drawImage(path, configurePaint(this, brush, style, 3));
    }

    @Override // unnamed.DrawScopeExt
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        // Uses the same unpacking as drawRoundRectWithColor but applies the caller's blend mode
        // instead of id 3.
        this.canvasState.canvas.drawRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), configurePaint(this, color, Fill.INSTANCE, blendMode));
    }

    @Override // unnamed.DrawScopeExt
    public final void drawImage(CanvasImage shape, long x, long y, long strokeWidth, float alpha, ColorFilterValue colorFilter, int filterQuality) {
        // With no effect, applyPaint resets the paint to black at the given alpha and then applies
        // the caller's color filter and filter quality.
        this.canvasState.canvas.clipPath(shape, x, y, strokeWidth, applyPaint(null, Fill.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }

    @Override // unnamed.DrawScopeExt
    public final float getDensity() {
        return this.canvasState.density.getDensity();
    }

    @Override // unnamed.DrawScopeExt
    public final DrawContext2 getDrawContext() {
        return this.drawContext;
    }

    @Override // unnamed.DrawScopeExt
    public final float getFontScale() {
        return this.canvasState.density.getFontScale();
    }

    @Override // unnamed.DrawScopeExt
    public final LayoutDirection getLayoutDirection() {
        return this.canvasState.layoutDirection;
    }

    /**
     * Fill gets the fill paint (style 0) and any StrokeStyle gets the stroke paint (style 1), each
     * created once. Width, cap, miter and join are copied into the stroke paint on every call
     * because one paint serves every stroke style. Any other style calls
     * ErrorReporter.reportUnexpected and yields null.
     */
    public final PaintHolder paintForStyle(DrawStyle style) {
        if (ObjectEquality.areEqual(style, Fill.INSTANCE)) {
            PaintHolder paintHolder = this.fillPaint;
            if (paintHolder == null) {
                paintHolder = JobFactory.newPaint();
                paintHolder.setPaintStyle(0);
                this.fillPaint = paintHolder;
            }
            return paintHolder;
        }
        if (!(style instanceof StrokeStyle)) {
            ErrorReporter.reportUnexpected();
            return null;
        }
        PaintHolder paintHolder2 = this.strokePaint;
        if (paintHolder2 == null) {
            paintHolder2 = JobFactory.newPaint();
            paintHolder2.setPaintStyle(1);
            this.strokePaint = paintHolder2;
        }
        Paint paint = (Paint) paintHolder2.paint;
        StrokeStyle stroke = (StrokeStyle) style;
        float width = stroke.width;
        // Each stroke property is compared before it is set, so drawing again with the same stroke
        // changes nothing.
        if (paint.getStrokeWidth() != width) {
            paint.setStrokeWidth(width);
        }
        if (paintHolder2.getStrokeCapValue() != stroke.cap) {
            paintHolder2.setStrokeCapStyle(stroke.cap);
        }
        if (paint.getStrokeMiter() != stroke.miter) {
            paint.setStrokeMiter(stroke.miter);
        }
        if (paintHolder2.getStrokeJoinValue() != stroke.join) {
            paintHolder2.setStrokeJoinStyle(stroke.join);
        }
        return paintHolder2;
    }

    /**
     * With an effect, the effect writes its own paint settings from alpha and the current draw
     * size. Without one, the paint is reset to plain black at the given alpha. In both cases the
     * color filter, blend mode and bitmap filtering are then taken from the arguments.
     */
    public final PaintHolder applyPaint(Effect effect, DrawStyle drawStyle, float alpha, ColorFilterValue colorFilterValue, int blendMode, int filterQuality) {
        PaintHolder paintHolderPaintForStyle = paintForStyle(drawStyle);
        Paint paint = (Paint) paintHolderPaintForStyle.paint;
        if (effect != null) {
            effect.apply(alpha, getSize(), paintHolderPaintForStyle);
        } else {
            if (((Shader) paintHolderPaintForStyle.shaderOrList) != null) {
                paintHolderPaintForStyle.shaderOrList = null;
                paint.setShader(null);
            }
            if (!LongComparisons.areEqual(Bits.colorFromArgb(paint.getColor()), Color2.Black)) {
                paintHolderPaintForStyle.setColorValue(Color2.Black);
            }
            // The paint keeps alpha as 0 to 255. At 1.0 the stored 255 gives exactly 1.0, so
            // nothing is reset; fractional alphas may not round-trip exactly and can be set again
            // on each call.
            if (paint.getAlpha() / 255.0f != alpha) {
                paintHolderPaintForStyle.setAlphaFraction(alpha);
            }
        }
        if (!ObjectEquality.areEqual((ColorFilterValue) paintHolderPaintForStyle.colorFilterHolder, colorFilterValue)) {
            paintHolderPaintForStyle.setColorFilterHolder(colorFilterValue);
        }
        if (paintHolderPaintForStyle.blendModeId != blendMode) {
            paintHolderPaintForStyle.setBlendMode(blendMode);
        }
        // filterQuality 0 turns filtering off and any other value turns it on. Because the 0/1
        // flag is compared with filterQuality, a value of 2 with filtering already on still calls
        // the setter, which leaves filtering on.
        int filterBitmap = paint.isFilterBitmap() ? 1 : 0;
        if (filterBitmap != filterQuality) {
            paint.setFilterBitmap(!(filterQuality == 0));
        }
        return paintHolderPaintForStyle;
    }
}
