package unnamed;

/** A family of fonts a text style asks for; the default family is the platform's. */
public abstract class FontFamily {
}
