package unnamed;

/**
 * Values saved across recreation: those restored from the saved state, and the providers
 * registered under each key (a list of ValueProvider3 per key).
 */
public final class SaveableRegistry {
    public ScatterStringMap restoredValues;
    public ScatterStringMap valueProviders;

    public SaveableRegistry(ScatterStringMap restoredValues) {
        this.restoredValues = restoredValues;
    }
}
