/*
 * Store contract: open a key with a callback, load by key, test values.
 */
package unnamed;

public interface KeyValueStore {
    public Registration open(String key, DispatchCallable callable);

    public Object load(String key);

    public boolean contains(Object value);
}
