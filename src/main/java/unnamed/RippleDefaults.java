package unnamed;

/** The default ripple alphas. */
public final class RippleDefaults {
    public static final RippleStyle STYLE = new RippleStyle(0.16f, 0.1f, 0.08f, 0.1f);
}
