package unnamed;

/**
 * The failure of reading a composition local that has no value provided.
 */
public final class LocalProviderErrors {
    private LocalProviderErrors() {
    }

    public static void noProvider(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
