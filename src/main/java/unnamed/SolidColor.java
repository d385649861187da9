package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/** A brush of one colour a (a colour long). */
public final class SolidColor extends Effect {
    public final long a;

    public SolidColor(long color) {
        this.a = color;
    }

    /** Paints in the colour, its alpha multiplied by alpha; any shader goes. */
    @Override
    public final void apply(float alpha, long size, PaintHolder paint) {
        long color = alpha != 1.0F ? PackedColors.b(this.a, Color.alpha(this.a) * alpha) : this.a;
        paint.setColorValue(color);
        ((Paint) paint.paint).setShader(null);
    }
}
