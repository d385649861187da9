/*
 * Polls for USB permission on a device, rescheduling itself every 500 ms on the owner's handler
 * until permission is granted or the deadline passes. Each run first checks that the owner is not
 * closed and that its generation still equals the captured one, so a stale retry stops without
 * doing anything. On a grant it sends a UsbPermissionGranted event to the owner. At the deadline
 * it reports one failure, whose message depends on adbFallback.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbPermissionRetry2 implements Runnable {
   public final Connection2 owner;
   public final int expectedGeneration;
   public final UsbDevice device;
   /**
    * Compared against System.nanoTime(), so it must come from the same clock.
    */
   public final long deadlineNanos;
   public final boolean adbFallback;

   public UsbPermissionRetry2(Connection2 owner, int expectedGeneration, UsbDevice device, long deadlineNanos, boolean adbFallback) {
      this.owner = owner;
      this.expectedGeneration = expectedGeneration;
      this.device = device;
      this.deadlineNanos = deadlineNanos;
      this.adbFallback = adbFallback;
   }

   @Override
   public final void run() {
      if (!this.owner.closed && this.expectedGeneration == this.owner.generation.get()) {
         if (this.owner.usbManager().hasPermission(this.device)) {
            this.owner.handleEvent(new UsbPermissionGranted(this.device));
         } else if (System.nanoTime() >= this.deadlineNanos) {
            // compareAndSet lets only the first run that reaches the deadline report failure for
            // this owner. Later runs return silently.
            if (!this.owner.failureReported.compareAndSet(false, true)) {
               return;
            }

            ConnectionStatus2 status;
            if (this.adbFallback) {
               status = new ConnectionStatus2("The head unit's standard USB authorization page is unavailable, and neither approved ADB nor its system permission request granted iPhone access", false, null);
            } else {
               status = new ConnectionStatus2("iPhone USB permission was not granted; tap Reconnect iPhone to retry", false, null);
            }

            this.owner.fail(status, null);
         } else {
            // Poll again until the deadline passes
            this.owner.handler.postDelayed((Runnable)this, 500L);
         }
      }

   }
}
