package unnamed;

/** The default pointer input handler settings. */
public final class HandlerDefaults {
    public static final HandlerConfig DEFAULT = new HandlerConfig();

    private HandlerDefaults() {
    }
}
