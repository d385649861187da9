/*
 * Pre-scroll callback contract whose only default member reports a scale of zero.
 */
package unnamed;

public interface NestedScrollHandler {
   default float getDefaultScale() {
      return 0.0F;
   }

   void onPreScroll(int total, LayoutContext context, int[] sizes, int[] output);
}
