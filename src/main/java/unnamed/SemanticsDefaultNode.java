/*
 * Every instance returns the same static LockCache from getPayload; active is not read in this
 * class.
 */
package unnamed;

public final class SemanticsDefaultNode extends AbstractSubscriber implements ObjectSupplier {
   public static final LockCache defaultKey = new LockCache(19, false);
   public boolean active;

   @Override
   public final Object getPayload() {
      return defaultKey;
   }
}
