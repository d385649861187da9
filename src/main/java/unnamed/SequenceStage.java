package unnamed;

import java.util.Iterator;

/** A sequence whose items are those of the source passed through a function. */
public final class SequenceStage implements Iterable {
    public final Object source;
    public final Function1 transform;
    public final int kind;

    public SequenceStage(Object source, Function1 transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        Iterator items = ((Iterable) source).iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(items.next());
            }
        };
    }
}
