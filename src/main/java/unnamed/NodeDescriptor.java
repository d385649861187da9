/*
 * Immutable description of a text layout node. createNode copies its seven values into a new
 * TextLayoutNode, and updateNode brings an existing node in line with them. updateNode compares
 * old and new values to limit the work: a new label clears textSubstitution, and a new label or a
 * layout-relevant change pushes every value into the node's ParagraphLayoutCache and marks it
 * dirty. An attached node is additionally flushed, remeasured or redrawn, depending on what
 * changed. equals covers all seven values.
 */
package unnamed;

public final class NodeDescriptor extends Factory {
    public final String label;
    public final TextStyle anchor;
    public final FontResolverBase style;
    public final int priority;
    public final boolean visible;
    public final int width;
    public final int height;

    public NodeDescriptor(String label, TextStyle anchor, FontResolverBase style, int priority, boolean visible, int width, int height) {
        this.label = label;
        this.anchor = anchor;
        this.style = style;
        this.priority = priority;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final AbstractSubscriber createNode() {
        TextLayoutNode node = new TextLayoutNode();
        node.label = this.label;
        node.anchor = this.anchor;
        node.style = this.style;
        node.priority = this.priority;
        node.visible = this.visible;
        node.width = this.width;
        node.height = this.height;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeDescriptor) {
                NodeDescriptor nodeDescriptor = (NodeDescriptor) obj;
                if (ObjectEquality.areEqual(this.label, nodeDescriptor.label) && ObjectEquality.areEqual(this.anchor, nodeDescriptor.anchor) && ObjectEquality.areEqual(this.style, nodeDescriptor.style) && this.priority == nodeDescriptor.priority && this.visible == nodeDescriptor.visible && this.width == nodeDescriptor.width && this.height == nodeDescriptor.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void updateNode(AbstractSubscriber abstractSubscriber) {
        TextLayoutNode node = (TextLayoutNode) abstractSubscriber;
        TextStyle currentAnchor = node.anchor;
        TextStyle newAnchor = this.anchor;
        boolean needsUpdate = true;
        // drawChanged can only be true for a different anchor instance whose span style differs in
        // draw attributes; the same instance skips the comparison.
        boolean drawChanged = newAnchor != currentAnchor && !newAnchor.spanStyle.hasSameDrawAttributes(currentAnchor.spanStyle);
        boolean textChanged = !ObjectEquality.areEqual(node.label, this.label);
        if (textChanged) {
            node.label = this.label;
            node.textSubstitution = null;
        }
        // layoutChanged starts from the anchor's layout attributes and is then set by any change
        // in height, width, visible or style.
        boolean layoutChanged = !node.anchor.hasSameLayoutAttributes(newAnchor);
        node.anchor = newAnchor;
        int currentHeight = node.height;
        int newHeight = this.height;
        if (currentHeight != newHeight) {
            node.height = newHeight;
            layoutChanged = true;
        }
        int currentWidth = node.width;
        int newWidth = this.width;
        if (currentWidth != newWidth) {
            node.width = newWidth;
            layoutChanged = true;
        }
        boolean currentVisible = node.visible;
        boolean newVisible = this.visible;
        if (currentVisible != newVisible) {
            node.visible = newVisible;
            layoutChanged = true;
        }
        FontResolverBase currentStyle = node.style;
        FontResolverBase newStyle = this.style;
        if (!ObjectEquality.areEqual(currentStyle, newStyle)) {
            node.style = newStyle;
            layoutChanged = true;
        }
        int currentPriority = node.priority;
        int newPriority = this.priority;
        // needsUpdate starts as true, so a priority change alone forces the cache update;
        // otherwise needsUpdate follows layoutChanged.
        if (currentPriority != newPriority) {
            node.priority = newPriority;
        } else {
            needsUpdate = layoutChanged;
        }
        // textChanged is tested separately because a new label never sets layoutChanged.
        if (textChanged || needsUpdate) {
            ParagraphLayoutCache cache = node.getLayoutCache();
            String label = node.label;
            TextStyle anchor = node.anchor;
            FontResolverBase style = node.style;
            int priority = node.priority;
            boolean visible = node.visible;
            int width = node.width;
            int height = node.height;
            cache.label = label;
            cache.anchor = anchor;
            cache.style = style;
            cache.priority = priority;
            cache.visible = visible;
            cache.width = width;
            cache.height = height;
            cache.updateHistory = (cache.updateHistory << 2) | 2L;
            cache.markDirty();
        }
        // Invalidations are only issued for an attached node; a detached node just keeps the
        // updated fields and cache.
        if (node.attached) {
            // The snapshot is flushed on a new label, or on a draw change when the node already
            // has cachedSemantics.
            if (textChanged || (drawChanged && node.cachedSemantics != null)) {
                AppUtils.flushSnapshot(node);
            }
            if (textChanged || needsUpdate) {
                ProbeResult.invalidateMeasurement(node);
                AtomicQueueSynchronizer.invalidateDraw(node);
            }
            // A draw-only change invalidates drawing without remeasuring; when both conditions
            // hold, invalidateDraw runs twice.
            if (drawChanged) {
                AtomicQueueSynchronizer.invalidateDraw(node);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds label, anchor, style, priority, visible, width and height with multiplier 31, the
        // same fields equals compares; label.hashCode() and style.hashCode() are called directly,
        // so both must be non-null.
        return (((Logger.hashBoolean(HashUtil.hashInt(this.priority, (this.style.hashCode() + HashUtil.hashWith(this.label.hashCode() * 31, 31, this.anchor)) * 31, 31), 31, this.visible) + this.width) * 31) + this.height) * 31;
    }
}
