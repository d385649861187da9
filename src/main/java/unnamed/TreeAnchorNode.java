/*
 * Node in a chain that keeps in prev the descendant currently matched for a parent event, and
 * passes attach, detach and activate requests along its prev and next links. attachTo searches
 * descendants for a new match once the old one stops hitting. It attaches the new node before
 * releasing the old one, then records the new node in prev.
 */
package unnamed;

public final class TreeAnchorNode extends AbstractSubscriber implements ObjectSupplier, AnchorLink {
    public TreeAnchorNode prev;
    public TreeAnchorNode next;
    public long sortKey;

    /**
     * Asks prev when it is set, otherwise next; a node with neither link answers false.
     */
    public final boolean hasAnchor() {
        TreeAnchorNode p = prev;
        if (p == null) {
            TreeAnchorNode n = next;
            return (n != null) && n.hasAnchor();
        }
        return p.hasAnchor();
    }

    /**
     * Forwards to next in preference to prev, and does nothing when both are null.
     */
    public final void attachFirst() {
        TreeAnchorNode targetNode = next;
        if (targetNode != null) {
            targetNode.attachFirst();
        } else {
            TreeAnchorNode prevNode = prev;
            if (prevNode != null) {
                prevNode.attachFirst();
            }
        }
    }

    /**
     * Releases both directions before clearing prev; next stays set, and only reset clears both
     * links.
     */
    public final void detachAll() {
        TreeAnchorNode targetNode = next;
        if (targetNode != null) {
            targetNode.detachAll();
        }
        TreeAnchorNode prevNode = prev;
        if (prevNode != null) {
            prevNode.detachAll();
        }
        prev = null;
    }

    public final void attachTo(DragAndDropEvent parent) {
        TreeAnchorNode prevNode = prev;
        TreeAnchorNode targetNode;

        // Keep the previous node while it still matches, otherwise search the descendants
        if (prevNode == null || !ProbeResult.hits(prevNode, tu0.s(parent))) {
            ObjectSupplier targetSupplier;

            if (!node.attached) {
                targetSupplier = null;
            } else {
                ValueHolder holder = new ValueHolder();
                // The handler reports its match through holder.value, which is read right after
                // the visit.
                Key2.visitDescendants(this, new FocusSearchHandler(holder, this, parent, 0));
                targetSupplier = (ObjectSupplier) holder.value;
            }

            targetNode = (TreeAnchorNode) targetSupplier;
        } else {
            targetNode = prevNode;
        }

        // A first match is attached and the next chain detached; a lost match hands over to next
        // and detaches the old one; a changed match attaches the new one before detaching the old;
        // otherwise attachTo is only forwarded.
        if (targetNode != null && prevNode == null) {
            targetNode.attachFirst();
            targetNode.attachTo(parent);

            TreeAnchorNode nextNode = next;
            if (nextNode != null) {
                nextNode.detachAll();
            }
        } else if (targetNode == null && prevNode != null) {
            TreeAnchorNode nextNode = next;
            if (nextNode != null) {
                nextNode.attachFirst();
                nextNode.attachTo(parent);
            }

            prevNode.detachAll();
        } else if (!ObjectEquality.equal(targetNode, prevNode)) {
            if (targetNode != null) {
                targetNode.attachFirst();
                targetNode.attachTo(parent);
            }

            if (prevNode != null) {
                prevNode.detachAll();
            }
        } else if (targetNode != null) {
            targetNode.attachTo(parent);
        } else {
            TreeAnchorNode nextNode = next;
            if (nextNode != null) {
                nextNode.attachTo(parent);
            }
        }

        prev = targetNode;
    }

    public final void activateLast() {
        TreeAnchorNode nextNode = next;
        if (nextNode != null) {
            nextNode.activateLast();
        } else {
            TreeAnchorNode prevNode = prev;
            if (prevNode != null) {
                prevNode.activateLast();
            }
        }
    }

    @Override
    public final Object getPayload() {
        return VehicleDisplayHelper.policySix;
    }

    @Override
    public final void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final void reset() {
        this.next = null;
        this.prev = null;
    }
}
