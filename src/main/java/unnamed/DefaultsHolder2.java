package unnamed;

public abstract class DefaultsHolder2 {
    /**
     * Shared instances, each created once when the class is initialized.
     */
    public static final j31 PROVIDER_LOCAL = new j31(1, new ReflectiveProvider(27));
    public static final SessionFactory NOOP_HANDLER = new SessionFactory();
}
