package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that never changes; iteration keeps the order the entries were given in. */
public class ImmutableMap extends AbstractMap {
    public static final ImmutableMap EMPTY = new ImmutableMap(Collections.emptyMap());

    private final Map entries;

    public ImmutableMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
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
    public int size() {
        return entries.size();
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
