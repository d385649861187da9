package unnamed;

/** The typeface builder of this platform level. */
public final class TypefaceHelper {
    public static final TypefaceBuilder impl = new TypefaceBuilder();

    private TypefaceHelper() {
    }
}
