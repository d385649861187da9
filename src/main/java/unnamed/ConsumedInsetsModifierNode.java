/*
 * Modifier node that hands a consumed-insets value down to nested nodes answering to the same
 * traversal key. On attach it registers an observer, passes its own `consumedInsets` to
 * `insetsListener`, copies them into `providedInsets`, and pushes that value to descendants. Each
 * matching descendant that receives a different value stores it, notifies its listener and repeats
 * the push below itself, so the update cascades one provider level at a time. Detaching resets
 * only the consumed value to `InsetsValue.ZERO`.
 */
package unnamed;

public final class ConsumedInsetsModifierNode extends AbstractSubscriber implements ObjectSupplier {
    /**
     * Value received from an ancestor provider, or set directly; reset on detach.
     */
    public InsetsValue consumedInsets;
    /**
     * Value pushed to nested providers.
     */
    public InsetsValue providedInsets;
    /**
     * Called with each new consumed value before that value is propagated further.
     */
    public UnaryFunction insetsListener;

    @Override
    public final Object getPayload() {
        // Traversal key; it must equal the literal the subtree walk compares against, or nested
        // nodes are never matched.
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public final void onAttach() {
        Key2.observe(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TaskDispatcher3(this, 21));
        InsetsValue consumedInsets = this.consumedInsets;
        this.insetsListener.invoke(consumedInsets);
        this.providedInsets = consumedInsets;
        updateConsumedInsets();
    }

    @Override
    public final void onDetach() {
        // `providedInsets` is left unchanged here.
        this.consumedInsets = InsetsValue.ZERO;
    }

    public final void onRemeasure() {
        this.providedInsets = this.consumedInsets;
        updateConsumedInsets();
    }

    // Walks the subtree and hands the provided insets to every nested ConsumedInsetsProvider node;
    // the subtree below such a node is skipped because that node propagates further itself.
    public final void updateConsumedInsets() {
        // The walk requires an attached node; otherwise `illegalState` is raised.
        if (!this.node.attached) {
            ErrorUtils.illegalState("visitSubtreeIf called on an unattached node");
        }
        // Explicit stack of chain heads still to visit, starting with room for 16.
        ObjectArrayList theStack = new ObjectArrayList(new AbstractSubscriber[16]);
        AbstractSubscriber self = this.node;
        AbstractSubscriber firstChild = self.child;
        // Starts from the node's first child, or from the child heads that `addChildHeads`
        // supplies when there is none.
        if (firstChild == null) {
            ProtocolUtils.addChildHeads(theStack, self);
        } else {
            theStack.add(firstChild);
        }
label_1:
        while (true) {
            int size = theStack.size;
            if (size == 0) {
                return;
            }
            size--;
            AbstractSubscriber next = (AbstractSubscriber) theStack.removeAt(size);
            // Bit 0x40000 in the aggregate mask shows that something in this chain has the kind;
            // chains without it are skipped and only their children are pushed.
            if ((next.aggregateKinds & 0x40000) != 0) {
                // Follows the child chain while its nodes stay attached.
                for (AbstractSubscriber current = next; current != null && current.attached; current = current.child) {
                    if ((current.kinds & 0x40000) != 0) {
                        AbstractSubscriber candidate = current;
                        ObjectArrayList branches = null;
                        // Examines the node and, for delegating nodes, the delegates that carry
                        // the kind, draining extra delegates from `branches`.
                        while (candidate != null) {
                            if (candidate instanceof ObjectSupplier) {
                                ObjectSupplier traversable = (ObjectSupplier) candidate;
                                boolean matches = "androidx.compose.foundation.layout.ConsumedInsetsProvider"
                                        .equals(traversable.getPayload());
                                TraversalAction skip = TraversalAction.SkipSubtreeAndContinueTraversal;
                                TraversalAction result;
                                if (matches) {
                                    ConsumedInsetsModifierNode descendant = (ConsumedInsetsModifierNode) traversable;
                                    InsetsValue insets = this.providedInsets;
                                    // Equal insets stop the update, so an unchanged value never
                                    // triggers another listener call or another recursive walk.
                                    if (!ObjectUtils.equal(descendant.consumedInsets, insets)) {
                                        descendant.consumedInsets = insets;
                                        descendant.insetsListener.invoke(insets);
                                        descendant.providedInsets = insets;
                                        // The nested provider continues propagation into its own
                                        // subtree.
                                        descendant.updateConsumedInsets();
                                    }
                                    result = skip;
                                } else {
                                    result = TraversalAction.ContinueTraversal;
                                }
                                if (result == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                if (result == skip) {
                                    // Jumps to the next stack entry without pushing `next`'s
                                    // children, so nothing below a matched provider is visited by
                                    // this walk.
                                    continue label_1;
                                }
                            } else if ((candidate.kinds & 0x40000) != 0 && candidate instanceof DelegatingModifierNode) {
                                AbstractSubscriber delegate = ((DelegatingModifierNode) candidate).delegate;
                                // Counts delegates that carry the kind. The first becomes the
                                // candidate; from the second on, all of them are queued. Example:
                                // delegates A and B both carry the bit, so A becomes the
                                // candidate, then A and B go into `branches` and the candidate
                                // becomes null.
                                int i = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x40000) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new ObjectArrayList(new AbstractSubscriber[16]);
                                            }
                                            if (candidate != null) {
                                                branches.add(candidate);
                                                candidate = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                // A single qualifying delegate is examined directly, without using
                                // `branches`.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next queued branch; the inner loop ends once `popNode`
                            // yields null.
                            candidate = ProtocolUtils.popNode(branches);
                        }
                    }
                }
            }
            // Queues the children of `next` so deeper chains are searched.
            ProtocolUtils.addChildHeads(theStack, next);
        }
    }
}
