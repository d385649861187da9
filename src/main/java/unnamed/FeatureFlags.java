package unnamed;

/**
 * The scroll-into-view settings handed to RootNode.computeOffset; INSTANCE is reached before the
 * default behaviour (Defaults.EMPTY_SNAPSHOT) is picked for devices other than TVs.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }
}
