/*
 * Holds a shared zero-length int array created during class initialization.
 */
package unnamed;

public abstract class EmptyIntArrays {
   public static final int[] EMPTY_INTS;

   static {
      new IntVector(0);
      EMPTY_INTS = new int[0];
   }
}
