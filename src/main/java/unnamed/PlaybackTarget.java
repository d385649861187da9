package unnamed;

/**
 * What shows a text field's context menu, as provided to the content under PresetHolder.primary
 * (nothing is provided by default, and then no menu opens).
 */
public interface PlaybackTarget {
    /**
     * Shows the menu of anchor where provider places it; suspends until the menu is closed
     * (COROUTINE_SUSPENDED, or Unit when it closed at once).
     */
    Object showMenu(StateScope anchor, OffsetProvider provider, CompletionCallback completion);
}
