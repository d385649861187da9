/*
 * Holds an index for an event callback; onEvent reads the index and does nothing more, and the
 * private clear methods have empty bodies.
 */
package unnamed;

public final class IndexedTask implements EventCallback {
   public final int index;

   public IndexedTask(int index) {
      this.index = index;
   }

   private final void clearPending() {
   }

   private final void clearCache() {
   }

   private final void clearSelection() {
   }

   @Override
   public final void onEvent() {
      int index = this.index;
   }
}
