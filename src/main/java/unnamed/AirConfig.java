package unnamed;

/** A configuration value by kind; the shared default is kind 29. */
public final class AirConfig {
    public final int kind;

    public AirConfig(int kind) {
        this.kind = kind;
    }
}
