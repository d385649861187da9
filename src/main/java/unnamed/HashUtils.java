package unnamed;

/** Hash helpers. */
public final class HashUtils {
    /** hash * multiplier + value. */
    public static int mix(int value, int hash, int multiplier) {
        return hash * multiplier + value;
    }

    /** Spreads a key's hash over all bits (murmur3 mixing), so masked table indexes stay even. */
    public static int smear(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }
}
