/*
 * Iterator over map entries that yields each entry's value through TransformingIterator's
 * getValue2 hook. Elements that are not Map.Entry make the cast throw.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
    @Override // unnamed.TransformingIterator
    public final Object getValue2(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    public MapValueIterator(Iterator it) {
        super(it);
    }
}
