/*
 * Context element whose key defaults to VehicleDisplayHelper.policyEleven and which supplies an
 * opacity.
 */
package unnamed;

public interface KeyedFloatSource extends ContextElement {
   @Override
   default ConfigOwner getKey() {
      return VehicleDisplayHelper.policyEleven;
   }

   float getOpacity();
}
