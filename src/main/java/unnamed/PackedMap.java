package unnamed;

import java.util.LinkedHashMap;

/** The immutable map a builder makes from its first n key/value pairs, stored alternately. */
public final class PackedMap extends ImmutableMap {
    private PackedMap(LinkedHashMap entries) {
        super(entries);
    }

    /**
     * A repeated key keeps its first value. With a builder the repeat is recorded in the builder's
     * secondary (the builder decides whether to throw); without one it throws at once.
     */
    public static PackedMap create(int n, Object[] alternatingKeysAndValues, MediaSink builder) {
        LinkedHashMap entries = new LinkedHashMap();
        for (int i = 0; i < n; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            EntryChecks.checkEntryNotNull(key, value);
            if (entries.containsKey(key)) {
                DuplicateKey duplicate = new DuplicateKey(key, entries.get(key), value);
                if (builder == null) throw duplicate.toException();
                if (builder.secondary == null) builder.secondary = duplicate;
                continue;
            }
            entries.put(key, value);
        }
        return new PackedMap(entries);
    }
}
