/*
 * Holds a mutable list of items together with an int named size.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
   public ArrayList items;
   public int size;
}
