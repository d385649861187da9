/*
 * Shares one static Dispatcher built with LoaderFactory(20).
 */
package unnamed;

public abstract class CacheHolder {
    public static final Dispatcher CACHE = new Dispatcher(1, new LoaderFactory(20));
}
