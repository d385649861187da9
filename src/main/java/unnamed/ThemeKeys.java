package unnamed;

/** Keys of the theme values provided to nodes. */
public final class ThemeKeys {
    /** The ripple configuration; none provided turns ripples off. */
    public static final LocalKey RIPPLE = new LocalKey("LocalRippleConfiguration");
}
