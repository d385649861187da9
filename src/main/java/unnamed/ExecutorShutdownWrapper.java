/*
 * Ties an executor's lifetime to one load: whichever outcome arrives, the pool is ended only after
 * the delegate has handled it.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

// Forwards to the wrapped callback, then shuts the executor down.
public final class ExecutorShutdownWrapper extends Bits {
   public final Bits delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShutdownWrapper(Bits delegate, ThreadPoolExecutor executor) {
      super();
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailed(Throwable error) {
      ThreadPoolExecutor executor = this.executor;

      // The finally block shuts the executor down even if the delegate throws; shutdown lets
      // queued tasks finish but accepts no new ones.
      try {
         this.delegate.onFailed(error);
      } finally {
         executor.shutdown();
      }

   }

   @Override
   public final void onLoaded(ComponentArgs result) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onLoaded(result);
      } finally {
         executor.shutdown();
      }

   }
}
