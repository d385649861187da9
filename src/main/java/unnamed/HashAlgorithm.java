package unnamed;

/**
 * A message digest algorithm by its Java name.
 */
public final class HashAlgorithm {
    public final String name;

    public HashAlgorithm(String name) {
        this.name = name;
    }
}
