package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;

/**
 * Measures text in a style: measure() its intrinsic widths (the background text measurement of
 * MultiTaskRunnable), the static measure a laid-out TextLayout.
 */
public final class TextMeasurer {
    /** The font size where the style leaves it unspecified, in sp. */
    private static final float DEFAULT_FONT_SIZE_SP = 14.0f;

    public final String text;
    public final TextStyle style;
    public final List spanStyles;
    public final List placeholders;
    public final FontResolverBase resolver;
    public final DensityScale density;

    public TextMeasurer(String text, TextStyle style, List spanStyles, List placeholders, FontResolverBase resolver, DensityScale density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.resolver = resolver;
        this.density = density;
    }

    /** Measures the text's widest and narrowest widths, so its fonts and glyphs are loaded. */
    public final TextParagraphIntrinsics measure() {
        TextParagraphIntrinsics intrinsics = new TextParagraphIntrinsics(this.text, paint(this.style, this.density, this.resolver));
        intrinsics.maxIntrinsicWidth();
        intrinsics.layoutIntrinsics.minIntrinsicWidth();
        return intrinsics;
    }

    /**
     * Lays text out in style within constraints (packed, PackedConstraints) on at most maxLines
     * lines; the layout is as wide as the text takes, up to the max width. mask is the callers'
     * defaults mask and changes nothing here.
     */
    public static TextLayout measure(String text, TextStyle style, long constraints, DensityScale density, FontResolverBase resolver, int maxLines, int mask) {
        TextPaint paint = paint(style, density, resolver);
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        width = Math.max(PackedConstraints.minWidth(constraints), Math.min(width, PackedConstraints.maxWidth(constraints)));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setMaxLines(maxLines)
                .build();
        return new TextLayout(layout);
    }

    /** The paint style draws with: its font size (14 sp where unspecified) and its resolved typeface. */
    public static TextPaint paint(TextStyle style, DensityScale density, FontResolverBase resolver) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        TextStyleSpec span = style.spanStyle;
        float size = density.toPx(span.fontSize);
        paint.setTextSize(size > 0.0f ? size : DEFAULT_FONT_SIZE_SP * density.getFontScale() * density.getDensity());
        // Synthesis 1 lets the platform fake a weight or style the family lacks.
        Object typeface = resolver.resolve(style.fontFamily, span.fontWeight, span.fontStyle, 1).value;
        if (typeface instanceof Typeface) {
            paint.setTypeface((Typeface) typeface);
        }
        return paint;
    }
}
