/*
 * Supplies the current value of a ReadableState through ValueProvider3.provide, the call
 * BundleSaver makes for each registered provider when saving. kind picks the expected type: 2
 * reads a Boolean, while 0, 1 and any other kind run identical code that casts to ItemKey and
 * insists on a non-null value.
 */
package unnamed;

public final class ValueProvider4 implements ValueProvider3 {
   public final int kind;
   public final ReadableState value;

   public ValueProvider4(ReadableState state, int kind) {
      this.kind = kind;
      this.value = state;
   }

   @Override
   public final Object provide() {
      final int kind = this.kind;
      ItemKey result = null;
      final StateSource state = this.value;
      // Kind 2 returns the Boolean as is, null included; every other kind requires a non-null
      // ItemKey. If the failure calls return, null comes back.
      switch (kind) {
      case 0: {
         // The cast comes before the null check, so a value that is not an ItemKey throws
         // ClassCastException instead of reaching the failure calls.
         ItemKey current = (ItemKey) state.getValue();
         if (current != null) {
            result = current;
         } else {
            Preconditions.requireFailed("Required value was null.");
            Failures.raise();
         }
         return result;
      }
      case 1: {
         ItemKey current = (ItemKey) state.getValue();
         if (current != null) {
            result = current;
         } else {
            Preconditions.requireFailed("Required value was null.");
            Failures.raise();
         }
         return result;
      }
      case 2: {
         Boolean current = (Boolean) state.getValue();
         return current;
      }
      default: {
         ItemKey current = (ItemKey) state.getValue();
         if (current != null) {
            result = current;
         } else {
            Preconditions.requireFailed("Required value was null.");
            Failures.raise();
         }
         return result;
      }
      }
   }
}
