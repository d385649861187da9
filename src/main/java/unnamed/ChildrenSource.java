/*
 * Exposes a single raw iterator over whatever an implementer holds.
 */
package unnamed;

import java.util.Iterator;

public interface ChildrenSource {
   Iterator iterator();
}
