package unnamed;

/** One pending request of a session: its handle while it runs and the config whose scope it belongs to. */
public final class StateHolder2 {
    public Cancellable2 result;
    public final Config config;

    public StateHolder2(Config config) {
        this.config = config;
    }

    /** Request settings; scope is the DisposableScope the request's resources live in. */
    public static final class Config {
        public final Object scope;

        public Config(Object scope) {
            this.scope = scope;
        }
    }
}
