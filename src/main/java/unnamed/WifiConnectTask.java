/*
 * Runnable that does one of two jobs, chosen by its constructor; the four object fields hold
 * different values for each job. Kind 0 waits for a batch of parallel Wi-Fi connect attempts. If
 * any attempt failed while the manager's state is below 6, it cancels the connect and reports
 * failure. Kind 1 dispatches the start of an insets animation and then starts its animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class WifiConnectTask implements Runnable {
   /**
    * 0 for the connect-result constructor and 1 for the animation constructor; any value other
    * than 0 takes the animation path in run().
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public WifiConnectTask(ConnectManager manager, CountDownLatch latch, AtomicInteger failCount, AtomicInteger okCount) {
      this.kind = 0;
      this.fourth = manager;
      this.first = latch;
      this.second = failCount;
      this.third = okCount;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // Wait for all parallel attempts, then report failure if any failed
            try {
               ((CountDownLatch)this.first).await();
            } catch (InterruptedException e) {
               // An interrupt ends the task without any report; await clears the thread's
               // interrupt status when it throws.
               return;
            }

            // One failure is enough even if others succeeded: with ok 2, fail 1 and state 3,
            // failure is still reported.
            if (((AtomicInteger)this.second).get() > 0 && ((ConnectManager)this.fourth).state < 6) {
               Logger2.error("ConnectManager", "wifi parallel connect: ok=" + ((AtomicInteger)this.third).get() + ", fail=" + ((AtomicInteger)this.second).get() + " -> MSG_CONNECT_FAIL");
               ((ConnectManager)this.fourth).cancelConnect();
               int failureCode = ConnectManager.failureCode;
               // Failure codes 2 and 5 each record their own stats code. Any other code skips
               // stats but still marks the client unavailable and reports.
               if (failureCode != 2) {
                  if (failureCode == 5) {
                     ConnectStats.begin();
                     ConnectStats.record("10103003");
                  }
               } else {
                  ConnectStats.begin();
                  ConnectStats.record("10102003");
               }

               ConnectClient.getInstance().setAvailable(false);
               ErrorReporter.report(1007);
            }
            return;
         default:
            // The insets dispatch runs before the animator starts.
            InsetsAnimationDispatcher.dispatchStart((View)this.first, (InsetsAnimation)this.second, (WebVttParserHolder)this.third);
            ((ValueAnimator)this.fourth).start();
      }
   }

   public WifiConnectTask(View view, InsetsAnimation state, WebVttParserHolder holder, ValueAnimator animator) {
      this.kind = 1;
      this.first = view;
      this.second = state;
      this.third = holder;
      this.fourth = animator;
   }
}
