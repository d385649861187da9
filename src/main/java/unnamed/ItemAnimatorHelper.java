/*
 * Carries out appearance and persistence callbacks for a RecyclerView item using the view's item
 * animator. Each callback first stops the holder from being recycled. It then either schedules a
 * move when the start and end positions differ, or prepares the holder and queues it in one of the
 * animator's pending lists. Whenever something was scheduled, it calls P on the RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorHelper {
   public final RecyclerView recyclerView;

   public ItemAnimatorHelper(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   public void animateAppearance(ItemViewHolder2 holder, ViewBoundsTracker preInfo, ViewBoundsTracker postInfo) {
      // Keeps the holder out of the recycle pool while its animation is pending.
      holder.setIsRecyclable(false);
      RecyclerView recyclerView = this.recyclerView;
      ItemChangeAnimator animator = (ItemChangeAnimator)recyclerView.Q;
      boolean scheduled;
      moved: {
         if (preInfo != null) {
            animator.getClass();
            int fromLeft = preInfo.left;
            int toLeft = postInfo.left;
            // A move is scheduled only when prior bounds exist and the left or top edge changed.
            // Its result decides whether P is called.
            if (fromLeft != toLeft || preInfo.top != postInfo.top) {
               scheduled = animator.animateMove(holder, fromLeft, preInfo.top, toLeft, postInfo.top);
               break moved;
            }
         }

         // Covers no prior bounds as well as an unchanged position. The view starts fully
         // transparent and is queued in pendingRemovals.
         animator.prepareForAnimation(holder);
         holder.itemView.setAlpha(0.0F);
         animator.pendingRemovals.add(holder);
         scheduled = true;
      }

      if (scheduled) {
         recyclerView.P();
      }

   }

   public void animatePersistence(ItemViewHolder2 holder, ViewBoundsTracker preInfo, ViewBoundsTracker postInfo) {
      RecyclerView recyclerView = this.recyclerView;
      recyclerView.j.n(holder);
      recyclerView.e(holder);
      holder.setIsRecyclable(false);
      ItemChangeAnimator animator = (ItemChangeAnimator)recyclerView.Q;
      animator.getClass();
      int fromLeft = preInfo.left;
      int fromTop = preInfo.top;
      View itemView = holder.itemView;
      int toLeft;
      // Without post-layout bounds, the view's current left and top are the target.
      if (postInfo == null) {
         toLeft = itemView.getLeft();
      } else {
         toLeft = postInfo.left;
      }

      int toTop;
      if (postInfo == null) {
         toTop = itemView.getTop();
      } else {
         toTop = postInfo.top;
      }

      boolean scheduled;
      // A removed holder is never moved. Like a holder whose position did not change, it is
      // prepared and queued in pendingAdditions.
      if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
         // Lays the view out at the target position with its current size before the move is
         // scheduled from the old coordinates.
         itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
         scheduled = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
      } else {
         animator.prepareForAnimation(holder);
         animator.pendingAdditions.add(holder);
         scheduled = true;
      }

      if (scheduled) {
         recyclerView.P();
      }

   }
}
