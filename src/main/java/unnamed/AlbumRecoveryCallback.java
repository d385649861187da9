/*
 * Handles the result of one album recovery attempt for a media track. Under the shared
 * MediaKeyManager lock it acts only while the store and track it captured are still the active
 * pair; otherwise the result is silently dropped. It clears the track's pending flag, logs the
 * outcome and then tells the manager the recovery finished.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class AlbumRecoveryCallback implements Function1 {
   public final MediaKeyStore store;
   public final MediaTrack track;
   public final long generation;

   public AlbumRecoveryCallback(MediaKeyStore store, MediaTrack track, long generation) {
      this.store = store;
      this.track = track;
      this.generation = generation;
   }

   @Override
   public final Object invoke(Object o) {
      MediaKeyStore store = this.store;
      MediaTrack track = this.track;
      long generation = this.generation;
      RecoveryResult result = (RecoveryResult) o;
      // Throws NullPointerException on a null result before any lock is taken.
      result.getClass();
      synchronized (MediaKeyManager.LOCK) {
         if (MediaKeyManager.activeStore == store && MediaKeyManager.activeTrack == track) {
            // A captured generation that no longer matches means a newer attempt started, so its
            // pending flag must stay set.
            if (generation == track.generation) {
               track.recoveryPending = false;
            }

            String outcome;
            switch (result.ordinal()) {
               case 0:
                  outcome = "sent";
                  break;
               case 1:
                  outcome = "failed";
                  break;
               default:
                  // Locale.ROOT keeps the lowercased name the same on every device locale.
                  outcome = "skipped reason=" + result.name().toLowerCase(Locale.ROOT);
            }

            Log.i("DiPlay-MediaKeys", "album recovery=" + outcome);
            MediaKeyManager.onAlbumRecoveryFinished(track);
         }
      }
      return Unit.INSTANCE;
   }
}
