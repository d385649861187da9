package unnamed;

/**
 * A composition's groups laid out as a slot table (BitWriter.table builds one): five ints per
 * group (key, flags and node count, parent index, size in groups, data anchor) and the slots, a
 * node group's node first. Groups are in tree order, so a group's descendants follow it.
 */
public final class GroupTable {
    /** Bit of a group's second int marking a node group; the low 26 bits are its node count. */
    public static final int NODE_BIT = 0x40000000;

    public final int[] groups;
    public final int size;
    public final Object[] slots;
    public final int slotsSize;

    public GroupTable(int[] groups, int size, Object[] slots, int slotsSize) {
        this.groups = groups;
        this.size = size;
        this.slots = slots;
        this.slotsSize = slotsSize;
    }

    public final GroupReader openReader() {
        return new GroupReader(this);
    }
}
