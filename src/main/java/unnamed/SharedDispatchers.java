package unnamed;

public abstract class SharedDispatchers {
    /**
     * One LoaderDispatcher, created once when the class loads and shared by all users.
     */
    public static final LoaderDispatcher sharedLoader;

    static {
        LoaderFactory loaderFactory = new LoaderFactory(11);
        sharedLoader = new LoaderDispatcher(1, loaderFactory);
    }
}
