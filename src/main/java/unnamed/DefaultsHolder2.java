/*
 * Holds two shared constants: a Dispatcher over a ReflectiveProvider, and a SessionFactory.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final Dispatcher PROVIDER_LOCAL = new Dispatcher(1, new ReflectiveProvider(27));
    public static final SessionFactory NOOP_HANDLER = new SessionFactory();
}
