package unnamed;

import java.util.ArrayList;

/**
 * The applier of a composition that builds a layout tree: the composer goes down into a layout
 * node (recordValue) and back up (endSection), and inserts, removes and moves the children of the
 * node it is in. Nodes are inserted bottom-up, with their children already in them: an inserted
 * node and its subtree join the owner view of their new parent, a removed one leaves it, and the
 * parent is measured again.
 */
public final class LayoutNodeApplier implements NodeTreeEditor {
    public final LayoutTreeNode root;
    private LayoutTreeNode current;
    private final ArrayList<LayoutTreeNode> stack = new ArrayList<>();

    public LayoutNodeApplier(LayoutTreeNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public final Object currentValue() {
        return this.current;
    }

    /** Begins a set of changes at the root. */
    @Override
    public final void startNode() {
        this.stack.clear();
        this.current = this.root;
    }

    @Override
    public final void recordValue(Object value) {
        this.stack.add(this.current);
        this.current = (LayoutTreeNode) value;
    }

    @Override
    public final void endSection() {
        this.current = this.stack.remove(this.stack.size() - 1);
    }

    // Top-down insertion is not used: a layout node is inserted once its children are built.
    @Override
    public final void updateAt(int index, Object value) {
    }

    @Override
    public final void insertAt(int index, Object value) {
        LayoutTreeNode parent = this.current;
        LayoutTreeNode node = (LayoutTreeNode) value;
        parent.childNodes.add(index, node);
        node.parent = parent;
        if (parent.owner != null) {
            attach(node, parent.owner, parent.depth + 1);
        } else {
            node.depth = parent.depth + 1;
        }
        invalidate(parent);
    }

    @Override
    public final void removeRange(int position, int count) {
        LayoutTreeNode parent = this.current;
        for (int i = 0; i < count; i++) {
            LayoutTreeNode node = (LayoutTreeNode) parent.childNodes.removeAt(position);
            if (node.owner != null) {
                detach(node);
            }
            node.parent = null;
        }
        invalidate(parent);
    }

    /** Moves count children from from to before the child at to (counted before the move). */
    @Override
    public final void moveGroup(int from, int to, int count) {
        LayoutTreeNode parent = this.current;
        ItemVector children = parent.childNodes;
        int dest = from > to ? to : to - count;
        ArrayList<Object> moved = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            moved.add(children.removeAt(from));
        }
        for (int i = 0; i < count; i++) {
            children.add(dest + i, moved.get(i));
        }
        invalidate(parent);
    }

    /** Clears the tree: the root's children leave it. */
    @Override
    public final void onRelease() {
        startNode();
        removeRange(0, this.root.childNodes.size);
    }

    private static void attach(LayoutTreeNode node, AndroidOwnerView owner, int depth) {
        node.owner = owner;
        node.depth = depth;
        node.attachCount++;
        node.density = owner.density;
        node.layoutDirection = owner.layoutDirection;
        for (AbstractSubscriber m = node.nodes.head; m != null; m = m.child) {
            if (!m.attached) {
                m.attached = true;
                m.onAttach();
            }
        }
        for (int i = 0; i < node.childNodes.size; i++) {
            attach((LayoutTreeNode) node.childNodes.content[i], owner, depth + 1);
        }
    }

    private static void detach(LayoutTreeNode node) {
        for (int i = 0; i < node.childNodes.size; i++) {
            detach((LayoutTreeNode) node.childNodes.content[i]);
        }
        for (AbstractSubscriber m = node.nodes.head; m != null; m = m.child) {
            if (m.attached) {
                m.onDetach();
                m.attached = false;
            }
        }
        node.attachCount--;
        node.owner = null;
    }

    private static void invalidate(LayoutTreeNode node) {
        node.layoutDelegate.measurePassDelegate.requestRemeasure();
        if (node.owner != null) {
            node.owner.requestLayout();
        }
    }
}
