package unnamed;

/**
 * An item of a list the settings screen lets the user pick; DiPlayActivity keeps the one tapped
 * last. No caller reads anything from it.
 */
public final class SelectableItem {
}
