/*
 * Holds a shared default Dispatcher and a static Boolean that starts as null.
 */
package unnamed;

public abstract class Defaults5 {
    public static final Dispatcher DEFAULT_CONFIG = new Dispatcher(1, new LoaderFactory(3));
    public static Boolean sFlag;
}
