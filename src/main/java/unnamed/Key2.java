package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A key of the composition tables (IntValueKey, KeyWithIndex extend it), with the helpers that set
 * the properties of the node being composed, walk the modifier nodes of the layout tree by
 * traversal key, and record the library modules in use.
 */
public class Key2 {
    private static final LinkedHashSet<Object> registeredModules = new LinkedHashSet<>();

    /** Records a library module as in use; each is kept once, in the order first seen. */
    public static synchronized void register(Object module) {
        registeredModules.add(module);
    }

    /** Sets property of the current node to value when the node is new or the value changed. */
    public static void set(BitWriter composer, Object property, Object value) {
        // changed() stores value in the slot, so the next pass compares against it.
        if (composer.changed(value)) {
            composer.apply(setter(property), value);
        }
    }

    public static void setInt(BitWriter composer, int value, Object property) {
        set(composer, property, value);
    }

    /** Applies property to the current node once, when the node is inserted. */
    public static void setDefault(BitWriter composer, Object property) {
        if (composer.inserting) {
            composer.apply(setter(property), Unit.INSTANCE);
        }
    }

    private static gg1 setter(Object property) {
        return (node, value) -> {
            // The caption role carries the measure policy; the layout node keeps no other role.
            if (property == TypographyStyle.CAPTION && node instanceof LayoutTreeNode && value instanceof LayoutMeasurePolicy) {
                ((LayoutTreeNode) node).measurePolicy = (LayoutMeasurePolicy) value;
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * Calls callback with each ancestor of node (nearest first: earlier nodes of its own chain,
     * then the chains of the parent layout nodes) whose traversal key equals key, while callback
     * returns true.
     */
    public static void observe(AbstractSubscriber node, Object key, ItemOwner callback) {
        AbstractSubscriber self = node.node;
        if (!self.attached) {
            ErrorUtils.illegalState("visitAncestors called on an unattached node");
        }
        LayoutTreeNode layoutNode = ProtocolUtils.requireLayoutNode(self);
        AbstractSubscriber stop = self;
        while (layoutNode != null) {
            ArrayList<AbstractSubscriber> chain = new ArrayList<>();
            for (AbstractSubscriber current = (AbstractSubscriber) layoutNode.nodes.head; current != null && current != stop; current = current.child) {
                addMatches(current, key, chain);
            }
            for (int i = chain.size() - 1; i >= 0; i--) {
                if (!(Boolean) callback.invoke(chain.get(i))) {
                    return;
                }
            }
            layoutNode = layoutNode.parent;
            stop = null;
        }
    }

    /**
     * Calls block with each descendant of root that has root's class and traversal key, in tree
     * order. block answers with a TraversalDecision: skipping a subtree leaves out the rest of
     * that node's chain and its layout children.
     */
    public static void visitDescendants(AbstractSubscriber root, ItemOwner block) {
        AbstractSubscriber self = root.node;
        if (!self.attached) {
            ErrorUtils.illegalState("visitSubtreeIf called on an unattached node");
        }
        Object key = ((ObjectSupplier) root).getPayload();
        ArrayList<AbstractSubscriber> heads = new ArrayList<>();
        if (self.child != null) {
            heads.add(self.child);
        } else {
            pushChildHeads(self, heads);
        }
        next:
        while (!heads.isEmpty()) {
            AbstractSubscriber head = heads.remove(heads.size() - 1);
            for (AbstractSubscriber current = head; current != null && current.attached; current = current.child) {
                ArrayList<AbstractSubscriber> matches = new ArrayList<>();
                addMatches(current, key, matches);
                for (AbstractSubscriber match : matches) {
                    if (match.getClass() != root.getClass()) {
                        continue;
                    }
                    Object decision = block.invoke(match);
                    if (decision == TraversalDecision.CancelTraversal) {
                        return;
                    }
                    if (decision == TraversalDecision.SkipSubtreeAndContinueTraversal) {
                        continue next;
                    }
                }
            }
            pushChildHeads(head, heads);
        }
    }

    // Pushes the chain heads of node's layout children last to first, so they come off first to last.
    private static void pushChildHeads(AbstractSubscriber node, ArrayList<AbstractSubscriber> heads) {
        ItemVector children = ProtocolUtils.requireLayoutNode(node).children();
        for (int i = children.size - 1; i >= 0; i--) {
            heads.add((AbstractSubscriber) ((LayoutTreeNode) children.content[i]).nodes.head);
        }
    }

    // Adds node if its traversal key is key, or those of its delegates that match.
    private static void addMatches(AbstractSubscriber node, Object key, ArrayList<AbstractSubscriber> out) {
        if (node instanceof ObjectSupplier && ObjectEquality.areEqual(key, ((ObjectSupplier) node).getPayload())) {
            out.add(node);
        } else if (node instanceof DelegatingModifierNode) {
            for (AbstractSubscriber delegate = ((DelegatingModifierNode) node).delegate; delegate != null; delegate = delegate.child) {
                addMatches(delegate, key, out);
            }
        }
    }
}
