package unnamed;

/** Kinds of entries a registry holds. */
public enum EntryType {
    VALUE,
    LIST,
    MAP,
    GROUP,
    LINK
}
