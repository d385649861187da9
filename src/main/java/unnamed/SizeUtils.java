/*
 * Measures text with TextMeasurer and packs the width and height, each converted by
 * PixelMath.ceilToInt, into one long; measureSample is a shortcut that measures a fixed
 * ten-character sample on one line.
 */
package unnamed;

/**
 * 文本尺寸测量：返回打包成 long 的宽（高 32 位）和高（低 32 位）。
 */
public abstract class SizeUtils {
    // 测量样本：10 个 "H"。
    public static final String sampleText = TextUtilsKt.repeat(10, "H");

    public static final long measureSize(TextStyle style, DensityScale density, FontResolverBase resolver, String text, int maxLines) {
        TextLayout textLayout = TextMeasurer.measure(text, style, ConstraintMath.create(0, 0, 15), density, resolver, maxLines, 64);
        float width = textLayout.paragraph.getWidth();
        // The mask keeps only the height's int bits in the low half, so a negative value cannot
        // overwrite the width bits.
        return (((long)PixelMath.ceilToInt(width)) << 32) | (((long)PixelMath.ceilToInt(textLayout.getHeight())) & 4294967295L);
    }

    public static long measureSample(TextStyle style, DensityScale density, FontResolverBase resolver) {
        return measureSize(style, density, resolver, sampleText, 1);
    }
}
