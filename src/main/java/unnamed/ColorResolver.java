/*
 * Resolves a packed color for a toggle node by falling back in order: the node's own color state,
 * then the ripple configuration's color from the theme, then the theme default.
 */
package unnamed;

public final class ColorResolver {
   public final Object owner;

   public ColorResolver(Object owner) {
      this.owner = owner;
   }

   // 16L is the packed value of an unspecified color
   public long getColor() {
      ToggleOwner node = (ToggleOwner)this.owner;
      long color = ((ColorHolder)node.colorState.value).color;
      if (color != 16L) {
         return color;
      } else {
         // A null ripple configuration, or one whose color is also unspecified, falls through to
         // the default.
         RippleConfiguration config = (RippleConfiguration)ThemeUtils.currentValueOf(node, ThemeKeys.RIPPLE);
         if (config != null) {
            color = config.color;
            if (color != 16L) {
               return color;
            }
         }

         return ((Color2)ThemeUtils.currentValueOf(node, DefaultHolder.DEFAULT)).packedValue;
      }
   }
}
