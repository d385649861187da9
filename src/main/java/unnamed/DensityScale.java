package unnamed;

/** Screen density and font scale, with the conversions of text sizes. */
public interface DensityScale {
    float getDensity();

    float getFontScale();

    /** Pixels for a size in dp. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Pixels for a packed text size in sp; other units cannot be converted and give 0. */
    default float toPx(long textUnit) {
        if (sv3.a(TextUnitValue.getUnitScale_impl(textUnit), 4294967296L)) {
            return TextUnitValue.getValue_impl(textUnit) * getFontScale() * getDensity();
        }
        return 0.0f;
    }

    /** The packed sp text size for a size in pixels. */
    default long toSp(float px) {
        return MathUtils.pack(4294967296L, px / (getFontScale() * getDensity()));
    }
}
