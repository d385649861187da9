package unnamed;

/**
 * Kind 0 is a drop-target traversal visitor. Every other kind is a focus-search filter.
 */
public final class FocusSearchHandler extends Lambda implements ItemOwner {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public FocusSearchHandler(Object first, Object second, Object third, int kind) {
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
            z01 dropTarget = (z01)traversable;
            iz3 action;
            // Records the first matching target in first and stops the traversal there.
            if (((db)qy1.p0((z01)this.second).getDragAndDropManager()).b.contains(dropTarget)
                    && ry1.k(dropTarget, tu0.s((hk2)this.third))) {
               ((b43)this.first).h = traversable;
               action = iz3.CancelTraversal;
            } else {
               action = iz3.ContinueTraversal;
            }

            return action;
         }
         default: {
            FocusNode node = (FocusNode)arg;
            boolean matches;
            // The starting node never matches itself. Reaching the root logs a warning and returns
            // null instead of a Boolean.
            if (ComposableFunctions.areEqual(node, (FocusNode)this.first)) {
               matches = false;
            } else {
               if (ComposableFunctions.areEqual(node, ((FocusRoot)this.second).c)) {
                  DebugLog.warn("Focus search landed at the root.");
                  return null;
               }

               matches = (Boolean)((ItemOwner)this.third).invoke(node);
            }

            return matches;
         }
      }
   }
}
