package unnamed;

/** The three variants of a styled control, in the order of their switch cases. */
public enum StyleVariant {
    FILLED,
    OUTLINED,
    TEXT
}
