package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base class that lazily creates and caches its map view. Equality, hash code and string form
 * are those of that map.
 *
 * @param <K> key class
 * @param <V> value class
 */
public abstract class AbstractCachedMap<K, V> {

  public transient Set<K> keySet;
  public transient Collection<V> valueCollection;
  public transient Map<K, V> cachedMap;

  public AbstractCachedMap() {}

  /** Returns the map view, creating it on first use. */
  public Map<K, V> getMap() {
    // Only a non-null result is cached. If createMap returns null, it is called again on every
    // access.
    Map<K, V> result = cachedMap;
    if (result == null) {
      result = createMap();
      cachedMap = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof AbstractCachedMap) {
      AbstractCachedMap<?, ?> that = (AbstractCachedMap<?, ?>) object;
      return getMap().equals(that.getMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return getMap().hashCode();
  }

  @Override
  public final String toString() {
    return getMap().toString();
  }

  public abstract Map<K, V> createMap();

  public abstract Set<K> createKeySet();

  public AbstractCachedMap(int i) {}
}
