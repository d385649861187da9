package unnamed;

/** The settings of a pointer input handler; StateScope only reads HandlerDefaults.DEFAULT into a local. */
public final class HandlerConfig {
}
