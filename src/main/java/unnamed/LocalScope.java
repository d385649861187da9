package unnamed;

/** A scope that can read the values provided to it by key; null when none is provided. */
public interface LocalScope {
    Object readLocal(LocalKey key);
}
