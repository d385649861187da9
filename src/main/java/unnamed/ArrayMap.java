package unnamed;

import java.util.LinkedHashMap;

/** Map kept in insertion order. */
public final class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
