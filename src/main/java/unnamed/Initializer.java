package unnamed;

/** Marker object whose class initialisation must happen before its readers run. */
public final class Initializer {
    public static final Initializer INSTANCE = new Initializer();

    private Initializer() {
    }
}
