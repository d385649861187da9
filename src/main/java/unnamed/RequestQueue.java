package unnamed;

/**
 * The waiting bring-into-view requests of a RootNode (Pending entries), oldest first, newest last.
 */
public final class RequestQueue {
    public final ItemVector items = new ItemVector();
}
