/*
 * Holds one shared Dispatcher built with 0 and LocalDefaultProvider.NO_VALUE.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Dispatcher Zero = new Dispatcher(0, LocalDefaultProvider.NO_VALUE);
}
