package unnamed;

public abstract class SharedDispatchers {
    /**
     * One Dispatcher, created once when the class loads and shared by all users.
     */
    public static final Dispatcher sharedLoader;

    static {
        LoaderFactory loaderFactory = new LoaderFactory(11);
        sharedLoader = new Dispatcher(1, loaderFactory);
    }
}
