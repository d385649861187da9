package unnamed;

/** A marker read when a composition local is resolved. */
public final class RuntimeFlags {
    public static int value;
}
