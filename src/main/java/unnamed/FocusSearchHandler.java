/*
 * Holds one of two single-argument callbacks, chosen by kind, with up to three captured objects.
 * Kind 0 visits tree nodes. It stores in a ValueHolder the first node that is in the owner's
 * drag-and-drop manager set and that ProbeResult.hits accepts for the event, then cancels the
 * traversal. Any other kind filters focus candidates: it rejects the start node, returns null at
 * the root, and otherwise defers to a captured predicate.
 */
package unnamed;

public final class FocusSearchHandler extends Lambda implements ItemOwner {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public FocusSearchHandler(Object first, Object second, Object third, int kind) {
      // The superclass is given an arity of 1, matching the single argument that invoke takes.
      super(1);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            ObjectSupplier traversable = (ObjectSupplier)arg;
            TreeAnchorNode dropTarget = (TreeAnchorNode)traversable;
            TraversalDecision action;
            // Both tests must pass. The node is stored before CancelTraversal is returned, so the
            // caller can read the match from the ValueHolder once the traversal stops.
            if (((db)ProtocolUtils.requireNodeOwner((TreeAnchorNode)this.second).getDragAndDropManager()).b.contains(dropTarget)
                    && ProbeResult.hits(dropTarget, tu0.s((DragAndDropEvent)this.third))) {
               ((ValueHolder)this.first).value = traversable;
               action = TraversalDecision.CancelTraversal;
            } else {
               action = TraversalDecision.ContinueTraversal;
            }

            return action;
         }
         default: {
            FocusNode node = (FocusNode)arg;
            boolean matches;
            // The node the search started from never counts as a match for itself.
            if (ComposableFunctions.areEqual(node, (FocusNode)this.first)) {
               matches = false;
            } else {
               // When the node equals the root's c field, a warning is logged and the result is
               // null rather than a Boolean.
               if (ComposableFunctions.areEqual(node, ((FocusRoot)this.second).c)) {
                  DebugLog.warn("Focus search landed at the root.");
                  return null;
               }

               // The unboxing cast requires the captured predicate to return a non-null Boolean.
               matches = (Boolean)((ItemOwner)this.third).invoke(node);
            }

            return matches;
         }
      }
   }
}
