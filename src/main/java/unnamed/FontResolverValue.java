package unnamed;

/** Resolves a font family, weight and style to the typeface text is drawn with. */
public interface FontResolverValue {
}
