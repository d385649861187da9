package unnamed;

public abstract class PresetHolder {
    public static final Dispatcher primary;
    public static final Dispatcher secondary;
    /** Static: the View that hosts the composition; reading it where none is provided fails. */
    public static final Dispatcher LOCAL_VIEW = new Dispatcher(1, () -> {
        LocalProviderErrors.noProvider("LocalView");
        return null;
    });

    static {
        // Two shared dispatchers are built once at class load. They differ only in the
        // LoaderFactory argument, 6 or 7.
        primary = new Dispatcher(0, new LoaderFactory(6));
        secondary = new Dispatcher(0, new LoaderFactory(7));
    }
}
