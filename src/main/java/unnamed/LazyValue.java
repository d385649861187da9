/*
 * Computes its value on the first getValue call through the initializer, caches it, and drops the
 * initializer; later calls return the cached value.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements StateSource, Serializable {
   /** Held in value until the initializer has run. */
   public static final Object UNINITIALIZED = new MarkerSymbol("UNINITIALIZED_VALUE", 0);

   public ValueProvider3 initializer;
   public Object value;

   public LazyValue(ValueProvider3 initializer) {
      this.initializer = initializer;
      this.value = UNINITIALIZED;
   }

   @Override
   public final Object getValue() {
      Object value = this.value;
      if (value == UNINITIALIZED) {
         ValueProvider3 initializer = this.initializer;
         value = initializer.provide();
         this.value = value;
         // Clearing the initializer releases whatever it references; from then on the sentinel
         // check alone keeps it from being used again.
         this.initializer = null;
      }

      return value;
   }

   @Override
   public final String toString() {
      String result;
      // toString does not force initialization; it only reports the value once something else has
      // computed it.
      if (this.value != UNINITIALIZED) {
         result = String.valueOf(this.getValue());
      } else {
         result = "Lazy value not initialized yet.";
      }

      return result;
   }
}
