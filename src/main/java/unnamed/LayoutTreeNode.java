package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the layout tree: its children, the modifier nodes and coordinators in nodes, how it
 * measures (measurePolicy) and where its measure and layout passes stand (layoutDelegate).
 */
public final class LayoutTreeNode {
    public LayoutTreeNode parent;
    /** Distance from the root, which has depth 0. */
    public int depth;
    public final ItemVector childNodes = new ItemVector();
    /** The nearest lookahead root at or above this node; null outside a lookahead scope. */
    public LayoutTreeNode lookaheadRoot;
    public LayoutMeasurePolicy measurePolicy;
    public DensityScale density = AmbientSettingsSource.defaultDensity;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    // Gesture timing and touch slop read by gesture detectors of the node's pointer input.
    public ItemSizing sizing = new FixedTimingConfig();
    public AndroidOwnerView owner;
    /** How many times the node has been attached and not yet detached. */
    public int attachCount;
    public boolean deactivated;
    public boolean needsRefresh;
    public final int id;
    public final NodeChain nodes;
    public final LayoutDelegate layoutDelegate;
    private IntrinsicsHelper intrinsics;
    private Disposable2 drawScope;

    public LayoutTreeNode(int id) {
        this.id = id;
        this.nodes = new NodeChain(this);
        this.layoutDelegate = new LayoutDelegate(this);
    }

    public final ItemVector children() {
        return this.childNodes;
    }

    /** The children as a list, in order. */
    public final NodeList getMeasureOwner() {
        return new NodeList(this.childNodes);
    }

    /** The children in drawing order: by z-index, then in the order they were placed. */
    public final ItemVector zSortedChildren() {
        ItemVector children = this.childNodes;
        ItemVector sorted = new ItemVector(new Object[Math.max(children.size, 16)]);
        for (int i = 0; i < children.size; i++) {
            LayoutTreeNode child = (LayoutTreeNode) children.content[i];
            sorted.add(child);
            // Insertion sort: a child moves down only past higher ones, so equal ones keep their order.
            int at = sorted.size - 1;
            while (at > 0 && compareZ((LayoutTreeNode) sorted.content[at - 1], child) > 0) {
                sorted.content[at] = sorted.content[at - 1];
                at--;
            }
            sorted.content[at] = child;
        }
        return sorted;
    }

    private static int compareZ(LayoutTreeNode first, LayoutTreeNode second) {
        float z1 = first.nodes.outerCoordinator.zIndex;
        float z2 = second.nodes.outerCoordinator.zIndex;
        if (z1 != z2) {
            return Float.compare(z1, z2);
        }
        return Integer.compare(first.layoutDelegate.measurePassDelegate.depth, second.layoutDelegate.measurePassDelegate.depth);
    }

    /** What the measure policy measures: the children's measure passes. */
    public final List childMeasurables() {
        ArrayList list = new ArrayList(this.childNodes.size);
        for (int i = 0; i < this.childNodes.size; i++) {
            list.add(((LayoutTreeNode) this.childNodes.content[i]).layoutDelegate.measurePassDelegate);
        }
        return list;
    }

    /** The children's lookahead passes, what the measure policy measures in the lookahead pass. */
    public final List childLookaheadMeasurables() {
        ArrayList list = new ArrayList(this.childNodes.size);
        for (int i = 0; i < this.childNodes.size; i++) {
            list.add(((LayoutTreeNode) this.childNodes.content[i]).layoutDelegate.lookaheadPassDelegate);
        }
        return list;
    }

    public final IntrinsicsHelper intrinsics() {
        IntrinsicsHelper intrinsics = this.intrinsics;
        if (intrinsics == null) {
            intrinsics = new IntrinsicsHelper(this);
            this.intrinsics = intrinsics;
        }
        return intrinsics;
    }

    public final boolean isPlaced() {
        return this.layoutDelegate.measurePassDelegate.placed;
    }

    public final boolean isAttached() {
        return this.owner != null;
    }

    public final boolean isMeasurePending() {
        return this.layoutDelegate.measurePassDelegate.measurePending;
    }

    public final boolean isLayoutPending() {
        return this.layoutDelegate.measurePassDelegate.layoutPending;
    }

    /** The scope this node's draw nodes draw in. */
    public final Disposable2 drawScope() {
        Disposable2 scope = this.drawScope;
        if (scope == null) {
            scope = new Disposable2();
            this.drawScope = scope;
        }
        return scope;
    }

    public final void draw(DrawingCanvas canvas, GraphicsLayer graphicsLayer) {
        this.nodes.outerCoordinator.draw(canvas, graphicsLayer);
    }
}
