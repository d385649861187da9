package unnamed;

/**
 * The node that answers a child's request to be brought into view: root is the scrolling node
 * that does the scroll. findBounds gives the child's requested rectangle in this node's
 * coordinates.
 */
public final class BoundsHost extends AbstractSubscriber {
    public RootNode root;

    /**
     * Null when this node or the child is no longer attached, or when source has no rectangle;
     * the rectangle is in the child's coordinates and is moved by where the child lies here.
     */
    public static TextBounds findBounds(BoundsHost host, TextLayoutResultValue child, ValueProvider3 source) {
        if (!host.attached || !child.isAttached()) {
            return null;
        }
        TextBounds rect = (TextBounds) source.provide();
        if (rect == null) {
            return null;
        }
        TextBounds childBox = ProtocolUtils.requireLayoutCoordinates(host).localBoundingBoxOf(child, false);
        return new TextBounds(rect.left + childBox.left, rect.top + childBox.top,
                rect.right + childBox.left, rect.bottom + childBox.top);
    }
}
