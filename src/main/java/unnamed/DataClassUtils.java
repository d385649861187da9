package unnamed;

public final class DataClassUtils {
    // One step of a data class hashCode: the value is added, then the sum is multiplied.
    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    // The start of a data class toString: prefix, first value, separator, second value, next label.
    public static StringBuilder toStringBuilder(String prefix, int first, String separator, int second, String label) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(label);
        return sb;
    }
}
