package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An immutable copy of a map that keeps the source's iteration order.
 */
public final class m43 extends AbstractMap {
    private final Map entries;

    private m43(Map source) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(source));
    }

    public static m43 a(Map source) {
        return source instanceof m43 ? (m43) source : new m43(source);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
