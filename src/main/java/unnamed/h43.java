package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list; Lists2 is the array-backed one.
 */
public abstract class h43 extends AbstractList implements RandomAccess {
}
