package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an ArrayBackedMap; removing a value removes its entry. */
public final class ValuesView extends AbstractCollection {
    public final ArrayBackedMap map;

    public ValuesView(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        LinkedIterator entries = new LinkedIterator(this.map);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                entries.next();
                return entries.getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }
}
