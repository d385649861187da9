package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Clears the pending flag, then passes both flags to the owner's holder, which must be a
 * WebVttParserHolder or the cast throws. The flag is cleared first, so it stays false even if the
 * update throws.
 */
public final class FlagResetTask implements Runnable {

   /**
    * owner of the holder to update
    */
   public final SyncOwner target;

   /**
    * flag cleared when this task runs
    */
   public final AtomicBoolean pending;

   /**
    * first flag passed on
    */
   public final boolean keepTrue;

   /**
    * second flag passed on
    */
   public final boolean notifyFlag;

   /**
    * constructor
    * @param target owner of the holder to update
    * @param pending flag cleared when this task runs
    * @param keepTrue first flag passed on
    * @param notifyFlag second flag passed on
    */
   public FlagResetTask(
      final SyncOwner target,
      final AtomicBoolean pending,
      final boolean keepTrue,
      final boolean notifyFlag
   ) {

      // assign us
      this.target = target;
      this.pending = pending;
      this.keepTrue = keepTrue;
      this.notifyFlag = notifyFlag;

   }

   /**
    * handle work
    */
   @Override
   public final void run() {

      // clear the pending flag
      this.pending.set(false);

      // pass both flags on to the stored holder
      ((WebVttParserHolder) this.target.holder).updateWakeLock(this.keepTrue, this.notifyFlag);

   }
}
