package unnamed;

/** The provided Environment. */
public final class EnvironmentLocals {
    public static final LocalKey environmentKey = new LocalKey("environment");
}
