/*
 * Holds two process-wide instances, created once when the class loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final ir0 primary = new ir0();
    public static final SecondarySource secondary = new SecondarySource();
}
