/*
 * Holds node groups with their offsets, flags and per-node child index arrays, plus a root group;
 * size is the number of offsets.
 */
package unnamed;

public final class NodeTable {
    public final int[] offsets;
    public final NodeGroup[] nodes;
    public final int[][][] children;
    public final int[] flags;
    public final NodeGroup root;
    public final int size;

    public NodeTable(int[] offsets, NodeGroup[] nodes, int[] flags, int[][][] children, NodeGroup root) {
        this.offsets = offsets;
        this.nodes = nodes;
        this.children = children;
        this.flags = flags;
        this.root = root;
        this.size = offsets.length;
    }
}
