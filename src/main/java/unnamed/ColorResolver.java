package unnamed;

/**
 * Resolves the ripple color in order: the node's own color, then the configuration local, then the
 * default local.
 */
public final class ColorResolver {
   public final Object owner;

   public ColorResolver(Object owner) {
      this.owner = owner;
   }

   // 16L is the packed value of an unspecified color
   public long getColor() {
      RippleHostNode node = (RippleHostNode)this.owner;
      long color = ((ColorHolder)node.colorState.value).color;
      if (color != 16L) {
         return color;
      } else {
         RippleColorConfig config = (RippleColorConfig)NodeLocals.currentValueOf(node, RippleLocals.configuration);
         // A missing configuration, or one whose color is unspecified, falls through to the
         // default.
         if (config != null) {
            color = config.color;
            if (color != 16L) {
               return color;
            }
         }

         return ((Color2)NodeLocals.currentValueOf(node, DefaultHolder.DEFAULT)).packedValue;
      }
   }
}
