/*
 * Abstract DefaultsProvider base that exposes one shared LockCache built with the arguments 25 and
 * false.
 */
package unnamed;

public abstract class DefaultsBase implements DefaultsProvider {
    public static final LockCache DEFAULT = new LockCache(25, false);
}
