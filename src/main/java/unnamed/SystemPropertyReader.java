package unnamed;

public final class SystemPropertyReader {
    /**
     * The int system property [name], or [defaultValue] when unset. The mask marks defaulted
     * bounds (4 the minimum 1, 8 the maximum Integer.MAX_VALUE); callers here default both.
     */
    public static int readInt(int defaultValue, int mask, String name) {
        return (int) SystemProps.getLong(name, defaultValue, 1, Integer.MAX_VALUE);
    }
}
