/*
 * Receives the system's local-only hotspot callbacks for one session and passes results to a
 * controller whose threads wait on its lock. Each callback works under that lock, compares its
 * session with the controller's current one, records an error, reservation or stop on the session,
 * and wakes waiters with notifyAll. A failure or start for a session that is no longer current is
 * not recorded, and a start that is not recorded has its reservation closed after the lock is
 * released.
 */
package unnamed;

import android.net.wifi.WifiManager;

import com.evvelin.xcertplay.network.HotspotController;

import java.io.IOException;

public final class LocalHotspotCallback extends WifiManager.LocalOnlyHotspotCallback {
   public final HotspotController manager;
   public final HotspotSession request;

   public LocalHotspotCallback(HotspotController manager, HotspotSession request) {
      super();
      this.manager = manager;
      this.request = request;
   }

   public final void onFailed(int reason) {
      HotspotController controller = this.manager;
      synchronized(controller.lock) {
         HotspotSession current = controller.currentSession;
         HotspotSession session = this.request;
         // Only the first error of the current session is kept; a later or stale failure leaves
         // the recorded one alone.
         if (current == session && session.error == null) {
            // Codes 1 to 4 match WifiManager's ERROR_NO_CHANNEL, ERROR_GENERIC,
            // ERROR_INCOMPATIBLE_MODE and ERROR_TETHERING_DISALLOWED; any other code is reported
            // by number, so 7 gives "reason 7".
            session.error = new IOException("LocalOnlyHotspot failed: " + (reason != 1 ? (reason != 2 ? (reason != 3 ? (reason != 4 ? "reason " + reason : "tethering disallowed") : "incompatible Wi-Fi mode") : "generic error") : "no channel available"));
            controller.lock.notifyAll();
         }

      }
   }

   public final void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
      reservation.getClass();
      HotspotController controller = this.manager;
      Object lock = controller.lock;
      boolean shouldClose = false;
      synchronized(lock) {
         HotspotSession current = controller.currentSession;
         HotspotSession session = this.request;
         boolean closed = controller.closed;
         boolean rejected = false;
         // The reservation is accepted only if the controller is open, this session is current and
         // not stopped, and no reservation is stored yet, so a duplicate start is rejected.
         if (!closed && current == session && !session.stopped && session.reservation == null) {
            session.reservation = reservation;
            controller.lock.notifyAll();
         } else {
            rejected = true;
         }

         if (rejected) {
            shouldClose = true;
         }
      }

      // A reservation nobody is waiting for is released right away.
      if (shouldClose) {
         // close is called after leaving the synchronized block, so the system call is not made
         // while holding the controller lock.
         reservation.close();
      }

   }

   public final void onStopped() {
      HotspotController controller = this.manager;
      WifiManager.MulticastLock multicastLock;
      synchronized(controller.lock) {
         HotspotSession current = controller.currentSession;
         HotspotSession session = this.request;
         if (current == session) {
            // stopped is set only on the current session, but waiters are notified in every case.
            session.stopped = true;
         }

         WifiManager.LocalOnlyHotspotReservation active = controller.reservation;
         WifiManager.LocalOnlyHotspotReservation own = (WifiManager.LocalOnlyHotspotReservation) session.reservation;
         multicastLock = null;
         // The multicast lock is taken over only when the controller's active reservation is this
         // session's; two null reservations also count as equal here.
         if (active == own) {
            multicastLock = controller.multicastLock;
            controller.multicastLock = null;
         }

         controller.lock.notifyAll();
      }

      // The release happens outside the lock; multicastLock is still null when the reservations
      // differed.
      HotspotController.releaseMulticastLock(multicastLock);
   }
}
