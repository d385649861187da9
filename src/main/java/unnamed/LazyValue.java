package unnamed;

import java.io.Serializable;

public final class LazyValue implements ValueHolder, Serializable {
   public ValueProvider3 initializer;
   public Object value;

   @Override
   public final Object getValue() {
      Object value = this.value;
      if (value == ColorValues.UNINITIALIZED) {
         ValueProvider3 initializer = this.initializer;
         value = initializer.provide();
         this.value = value;
         this.initializer = null;
      }

      return value;
   }

   @Override
   public final String toString() {
      String result;
      // Only reports an already computed value and never triggers initialization.
      if (this.value != ColorValues.UNINITIALIZED) {
         result = String.valueOf(this.getValue());
      } else {
         result = "Lazy value not initialized yet.";
      }

      return result;
   }
}
