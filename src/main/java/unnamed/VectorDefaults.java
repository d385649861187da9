package unnamed;

/** A marker read when a vector group takes its default clip path. */
public final class VectorDefaults {
    public static int marker;
}
