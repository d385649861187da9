package unnamed;

/**
 * A search of a composer's groups for a value (DispatchTask kind 20): the result is the path of
 * spans down to the group or slot that holds it.
 */
public final class GroupSearch {
    public final BitWriter writer;

    public GroupSearch(BitWriter writer) {
        this.writer = writer;
    }
}
