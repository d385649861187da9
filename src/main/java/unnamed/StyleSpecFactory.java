package unnamed;

final class StyleSpecFactory extends Factory {

   // the value assigned to the style
   public final Axis valueSpec;

   /**
    * @param valueSpec the value being assigned
    */
   public StyleSpecFactory(final Axis valueSpec) {

      super();

      this.valueSpec = valueSpec;

   }

   @Override
   public final boolean equals(final Object another) {

      boolean result;

      // same instance, or same value by reference
      if (this == another) {
         result = true;
      } else if (another instanceof StyleSpecFactory) {
         // Compares valueSpec by identity, so two equal but separate Axis objects give unequal
         // factories.
         result = this.valueSpec == ((StyleSpecFactory) another).valueSpec;
      } else {
         result = false;
      }

      return result;

   }

   @Override
   public final int hashCode() {

      int result = this.valueSpec.hashCode();

      result *= 31;
      // The fixed scale 1.0 is folded into the hash. updateNode and createNode set the same scale,
      // so change all three together.
      result += Float.hashCode(1.0F);

      return result;

   }


   @Override
   public final void updateNode(final AbstractSubscriber node) {

      //just set the value directly
      FillState updater = (FillState) node;
      updater.axis = this.valueSpec;
      updater.scale = 1.0F;

   }


   /**
    * create the node
    * @return the node
    */
   @Override
   public final AbstractSubscriber createNode() {

      FillState node = new FillState();
      node.axis = valueSpec;
      node.scale = 1.0F;

      return node;

   }

}
