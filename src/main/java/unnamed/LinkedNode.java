/*
 * A node in a doubly linked chain whose next and prev links are volatile fields. It reads and
 * writes them through Unsafe at fixed field offsets, so updates can use compare-and-swap. A next
 * link holding the Bits.EMPTY sentinel reads as null. Subclasses report through isRemoved whether
 * a node is logically deleted. removeNode uses that to route the links around runs of removed
 * nodes.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LinkedNode {
   public static final int state;
   public static final long NEXT_OFFSET;
   public static final long PREV_OFFSET;
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   static {
      try {
         state = 0;
         Unsafe unsafe = UnsafeHolder.UNSAFE;
         NEXT_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_next$volatile"));
         PREV_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_prev$volatile"));
      } catch (Throwable thrown) {
         // Throws the original Throwable unchanged, even a checked one, by way of the unchecked
         // generic cast in rethrow.
         throw rethrow(thrown);
      }
   }

   public LinkedNode(Segment prev) {
      LinkedNode.this._prev$volatile = prev;
   }

   public abstract boolean isRemoved();

   public final void unlinkPrev() {
      UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns null both for the EMPTY sentinel and for a node at the end of the chain, so callers
    * treat the two cases alike.
    */
   public final LinkedNode getNext() {
      Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
      LinkedNode result;
      if (next == Bits.EMPTY) {
         result = null;
      } else {
         result = (LinkedNode) next;
      }

      return result;
   }

   /**
    * Does nothing for the last node (next is null), so the tail is never unlinked here.
    */
   public final void removeNode() {
      if(this.getNext() != null) {
         while(true) {
            // nearest predecessor that is still linked
            LinkedNode curPrev;
            for(curPrev = (LinkedNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET); curPrev != null && curPrev.isRemoved(); curPrev = (LinkedNode)UnsafeHolder.UNSAFE.getObjectVolatile(curPrev, PREV_OFFSET)) {
               ;
            }

            // nearest successor that is still linked, or the last node
            LinkedNode curNext;
            LinkedNode afterNode;
            // Stops at the last node even when that node is removed, because its getNext returns
            // null.
            for(curNext = this.getNext(); curNext.isRemoved(); curNext = afterNode) {
               afterNode = curNext.getNext();
               if(afterNode == null) {
                  break;
               }
            }

            Object oldPrev;
            // Retries until the CAS succeeds. A successor whose prev is null keeps null instead of
            // getting curPrev.
            do {
               oldPrev = UnsafeHolder.UNSAFE.getObjectVolatile(curNext, PREV_OFFSET);
            } while(!UnsafeHolder.UNSAFE.compareAndSwapObject(curNext, PREV_OFFSET, oldPrev, oldPrev == null ? null : curPrev));

            if(curPrev != null) {
               UnsafeHolder.UNSAFE.putObjectVolatile(curPrev, NEXT_OFFSET, curNext);
            }

            // Exits only when both endpoints are still live, or the successor is the tail.
            // Otherwise one of them was removed at the same time, and the loop runs again with
            // fresh neighbours.
            if((!curNext.isRemoved() || curNext.getNext() == null) && (curPrev == null || !curPrev.isRemoved())) {
               return;
            }
         }
      }
   }
}
