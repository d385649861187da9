package unnamed;

/**
 * Small hashing and string-building helpers of generated equals, hashCode and toString.
 */
public final class Hashing {
    // One hashCode step: (hash + hash of value) * multiplier.
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder appendLong(long value, String next, StringBuilder sb) {
        sb.append(value);
        sb.append(next);
        return sb;
    }
}
