package unnamed;

/**
 * The locals and dispatchers the platform provides: the Android Context local (read as dispatcher
 * and as contextKey) and the IO dispatcher.
 */
public final class DispatchersHolder {
    /** Static: one Context for a whole subtree; reading it where none is provided fails. */
    public static final Dispatcher dispatcher = new Dispatcher(1, () -> {
        LocalProviderErrors.noProvider("LocalContext");
        return null;
    });
    public static final LocalKey contextKey = dispatcher;
    public static final IoDispatcher io = IoDispatcher.INSTANCE;

    private DispatchersHolder() {
    }
}
