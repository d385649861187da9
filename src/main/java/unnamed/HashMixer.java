package unnamed;

/** Hash step for a boolean field: (hash + its hash) * factor. */
public final class HashMixer {

    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    private HashMixer() {
    }
}
