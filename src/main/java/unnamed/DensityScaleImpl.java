package unnamed;

/** A fixed screen density and font scale. */
public final class DensityScaleImpl implements DensityScale {
    public final float density;
    public final float fontScale;

    public DensityScaleImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }
}
