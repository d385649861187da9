package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

/**
 * Kind 0 drains the out-of-frame queue. Any other kind handles a deferred hover exit.
 */
public final class DeferredOwnerTask implements Runnable {

   /**
    * task kind
    */
   public final int taskKind;

   /**
    * the owner
    */
   public final AndroidOwnerView owner;

   /**
    * constructor
    * @param owner the owner
    * @param taskKind the task kind
    */
   public DeferredOwnerTask(
      final AndroidOwnerView owner,
      final int taskKind
   ) {

      this.taskKind = taskKind;
      this.owner = owner;

   }

   /**
    * handle events
    */
   @Override
   public final void run() {

      // branch on the task kind
      switch (this.taskKind) {

         // out of frame
         case 0:
            ArrayDequeLike queue = this.owner.outOfFrameQueue;
            Trace.beginSection("AndroidOwner:outOfFrameExecutor");
            // Actions added while draining run in the same pass, since emptiness is rechecked each
            // loop. The finally block keeps the trace section closed if an action throws.
            try {

               // run the queued actions, last added first
               while (!queue.isEmpty()) {
                  ((NoArgCallback) queue.removeLast()).invoke();
               }

            } finally {
               Trace.endSection();
            }
            return;

         // hover exit
         default:

            // The pending flag is cleared before the check. 10 is MotionEvent.ACTION_HOVER_EXIT.
            this.owner.hoverExitPending = false;
            MotionEvent event = this.owner.lastHoverEvent;

            // is the most recent motion event a hover exit
            if (event.getActionMasked() == 10) {

               this.owner.dispatchHoverExit(event);

            }

            // no its not
            else {

               Logger3.error(
                  "The ACTION_HOVER_EXIT event was not cleared."
               );

            }

            return;
         }

      }
   }
