package unnamed;

/**
 * The draw attributes of a text style: how glyphs are painted (shader, a DrawStyle), their
 * foreground (effect: a colour or a brush), shadow and decoration. A null shader, shadow or
 * decoration means the default (fill, none, none).
 */
public final class PaintSource {
    public final DrawStyle shader;
    public final ColorSource effect;
    public final ShadowValue shadow;
    public final DecorationMask decoration;

    public PaintSource(DrawStyle shader, ColorSource effect, ShadowValue shadow, DecorationMask decoration) {
        this.shader = shader;
        this.effect = effect;
        this.shadow = shadow;
        this.decoration = decoration;
    }

    /** The attributes of span: its colour as the foreground (EffectEmpty when unspecified), defaults for the rest. */
    public static PaintSource of(TextStyleSpec span) {
        return new PaintSource(null, span.color != Color2.Unspecified ? new ColorStyle(span.color) : EffectEmpty.INSTANCE, null, null);
    }
}
