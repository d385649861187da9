/*
 * Interface constant holding one shared lazy value built from a BasicLockCache.
 */
package unnamed;

public interface DefaultSettings {

    LazyValue DEFAULT = LazyFactory.create(new BasicLockCache(27, false));
}
