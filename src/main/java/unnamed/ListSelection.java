package unnamed;

/**
 * A group chosen in a slot table's writer: index is the group when it was chosen (negative when
 * none is), and anchor, when set, follows the group across later edits of the table.
 */
public final class ListSelection {
    public final ChannelSpec writer;
    public int index = -1;
    public SourceLocation anchor;

    public ListSelection(ChannelSpec writer) {
        this.writer = writer;
    }

    /** Where the chosen group stands now: the anchor's group while the anchor is valid, else index. */
    public final int resolve(int index, SourceLocation anchor) {
        return anchor != null && anchor.isValid() ? this.writer.anchorIndex(anchor) : index;
    }
}
