package unnamed;

public abstract class PresetHolder {
    public static final Dispatcher primary;
    public static final Dispatcher secondary;

    static {
        // Two shared dispatchers are built once at class load. They differ only in the
        // LoaderFactory argument, 6 or 7.
        primary = new Dispatcher(0, new LoaderFactory(6));
        secondary = new Dispatcher(0, new LoaderFactory(7));
    }
}
