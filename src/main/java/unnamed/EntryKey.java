package unnamed;

/** The key of a key/value entry. */
public final class EntryKey {
}
