package unnamed;

/** The text styles of a theme; only the body style is set, the others keep their defaults. */
public final class TypographySet {
    public final TextStyleSpec body;

    public TypographySet(TextStyleSpec body, int mask) {
        this.body = body;
    }
}
