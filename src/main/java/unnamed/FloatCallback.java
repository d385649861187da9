/*
 * Turns each float value delivery, null or not, into a plain `onUpdate()` call with no argument.
 */
package unnamed;

public abstract class FloatCallback extends ValueCallback {
   @Override
   public final void onValue(Object target, Float value) {
      Integer intValue = value == null ? null : Integer.valueOf(value.intValue());
      this.onUpdate();
   }

   public abstract void onUpdate();

   public FloatCallback(String name) {
      super(name);
   }
}
