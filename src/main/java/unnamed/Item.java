package unnamed;

/** A value stored in an expandable array slot. */
public final class Item {
}
