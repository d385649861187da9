/*
 * Holds an EntryKey and an untyped value together in two final fields.
 */
package unnamed;

public final class KeyValuePair {
    public final EntryKey key;
    public final Object value;

    public KeyValuePair(EntryKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
