package unnamed;

/** Places a context menu's popup next to its anchor. */
public interface ContextMenuState {
}
