package unnamed;

/** The foreground of a text style that sets none: no colour, no brush. */
public final class EffectEmpty implements ColorSource {
    public static final EffectEmpty INSTANCE = new EffectEmpty();

    private EffectEmpty() {
    }

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final long getValue() {
        return Color2.Unspecified;
    }

    @Override
    public final Effect getShader() {
        return null;
    }
}
