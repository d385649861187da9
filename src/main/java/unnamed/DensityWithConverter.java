/*
 * Holds density and fontScale and converts between pixels and Sp values through a ScaleConverter.
 * Equality and hashing use all three fields.
 */
package unnamed;

public final class DensityWithConverter implements DensityScale {
    public final float density;
    public final float fontScale;
    public final ScaleConverter converter;

    public DensityWithConverter(float density, float fontScale, ScaleConverter scaleConverter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = scaleConverter;
    }

    /**
     * Input that is not Sp is reported as a failure and yields 0 instead of throwing.
     */
    @Override
    public final float toPx(long value) {
        // only values of the Sp unit type can be converted
        if (sv3.a(TextUnitValue.getUnitScale_impl(value), 4294967296L)) {
            return this.converter.fromSp(TextUnitValue.getValue_impl(value));
        }
        DebugLog.reportFailure("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode() + hc0.a(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }

    /**
     * Packs the converted value with the same unit constant that toPx checks, so toPx accepts the
     * result.
     */
    @Override
    public final long toSp(float px) {
        return MathUtils.pack(4294967296L, this.converter.toSp(px));
    }
}
