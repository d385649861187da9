package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Maps built from pairs (EdgeDistance, ValuePair or KeyValue), keeping the pairs' order; a later
 * pair with the same key wins.
 */
public final class MapUtils {
    private MapUtils() {
    }

    private static Object keyOf(Object pair) {
        if (pair instanceof EdgeDistance) {
            return ((EdgeDistance) pair).first;
        }
        if (pair instanceof ValuePair) {
            return ((ValuePair) pair).first;
        }
        return ((KeyValue) pair).first;
    }

    private static Object valueOf(Object pair) {
        if (pair instanceof EdgeDistance) {
            return ((EdgeDistance) pair).second;
        }
        if (pair instanceof ValuePair) {
            return ((ValuePair) pair).second;
        }
        return ((KeyValue) pair).second;
    }

    /** The capacity of a hash map that holds size entries without growing. */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        return size < 1 << 30 ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static int capacityFor(int size) {
        return mapCapacity(size);
    }

    public static LinkedHashMap linkedMapOf(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Object pair : pairs) {
            map.put(keyOf(pair), valueOf(pair));
        }
        return map;
    }

    public static LinkedHashMap mapOf(Object... pairs) {
        return linkedMapOf(pairs);
    }

    public static LinkedHashMap ofPairs(Object... pairs) {
        return linkedMapOf(pairs);
    }

    public static LinkedHashMap toLinkedMap(Object[] pairs) {
        return linkedMapOf(pairs);
    }

    public static LinkedHashMap c0(Object[] pairs) {
        return linkedMapOf(pairs);
    }

    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(keyOf(pair), valueOf(pair));
        }
        return map;
    }

    /** The value of key, which must be in the map (a null value counts as present). */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
