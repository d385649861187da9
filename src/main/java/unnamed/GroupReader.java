package unnamed;

/** Reads the groups and slots of a GroupTable; close it when done. */
public final class GroupReader {
    public final GroupTable table;
    public final int[] groups;
    public final int groupCount;
    public final Object[] slots;
    /** The end of the last group's slots. */
    public final int dataEnd;
    public boolean closed;

    public GroupReader(GroupTable table) {
        this.table = table;
        this.groups = table.groups;
        this.groupCount = table.size;
        this.slots = table.slots;
        this.dataEnd = table.slotsSize;
    }

    public final boolean isNode(int group) {
        return (this.groups[group * 5 + 1] & GroupTable.NODE_BIT) != 0;
    }

    /** The node of a node group (its first slot); null for other groups. */
    public final Object nodeAt(int group) {
        return isNode(group) ? this.slots[this.groups[group * 5 + 4]] : null;
    }

    /** The group's slot at index, counted after its node. */
    public final Object slotAt(int group, int index) {
        return this.slots[SortedListSearch.countLeaves(group, this.groups) + index];
    }

    /** The index of the group's parent; -1 for the root. */
    public final int parentOf(int group) {
        return this.groups[group * 5 + 2];
    }

    public final void close() {
        this.closed = true;
    }
}
