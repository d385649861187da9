/*
 * View that paints soft gradient bands inside a rectangle taken from a Viewport, fading its color
 * toward transparency on each of the four sides. One shared Paint is given a new linear gradient
 * for each band, and the shader is cleared after drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public final class GradientBorderView extends View {
    public final int color;
    public final Viewport config;
    public final Paint paint;

    public GradientBorderView(Context context, Viewport area, int color) {
        super(context);
        this.config = area;
        this.color = color;
        this.paint = new Paint();
    }

    public static final void drawGradientRect(GradientBorderView borderView, Canvas canvas, float x1, float y1, float x2, float y2, int color1, int color2, float left, float top, float right, float bottom) {
        Paint paint = borderView.paint;
        // CLAMP extends the end colors past the gradient line, so any part of the rectangle beyond
        // it takes a solid end color.
        paint.setShader(new LinearGradient(x1, y1, x2, y2, color1, color2, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Viewport area = this.config;
        float left = area.leftMargin;
        float top = area.topMargin;
        float right = area.width + left;
        float bottom = area.height + top;
        int color = this.color;
        // Keeping only the RGB bits gives the same hue at alpha 0, so each band fades without
        // shifting color; edgeColor is that hue at alpha 0xd2 (210 of 255) and is used for the
        // side bands.
        int transparent = color & 0xFFFFFF;
        int edgeColor = transparent | 0xd2000000;
        if (area.bordered) {
            // The top and bottom bands use vertical gradients (equal x values) over 64 and 48
            // units. The side bands use horizontal gradients (equal y values) 460 units wide and
            // span the full height.
            drawGradientRect(this, canvas, left, top, left, top + 64.0f, color, transparent, left, top, right, top + 64.0f);
            drawGradientRect(this, canvas, left, bottom - 48.0f, left, bottom, transparent, color, left, bottom - 48.0f, right, bottom);
            drawGradientRect(this, canvas, left, top, left + 460.0f, top, edgeColor, transparent, left, top, left + 460.0f, bottom);
            drawGradientRect(this, canvas, right - 460.0f, top, right, top, transparent, edgeColor, right - 460.0f, top, right, bottom);
        }
        // Clears the shader so the paint carries no gradient into later use.
        this.paint.setShader(null);
    }
}
