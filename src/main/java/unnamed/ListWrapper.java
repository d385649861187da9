package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A lazy sequence over one source; kind says what the source is:
 * 0 an Object array, 3 a ViewPredicate walked by ViewSequences, 4 an Iterator (walked once),
 * 5 a CharSequence split into lines.
 */
public final class ListWrapper implements ChildrenSource, Iterable {
    public final Object source;
    public final int kind;

    public ListWrapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return Arrays.asList((Object[]) this.source).iterator();
            case 3:
                return (Iterator) (Object) ViewSequences.iterate((ViewPredicate) this.source);
            case 4:
                return (Iterator) this.source;
            case 5:
                return new LineIterator(this.source.toString());
            default:
                if (this.source instanceof Iterable) {
                    return ((Iterable) this.source).iterator();
                }
                throw new NoSuchElementException("Unknown sequence kind " + this.kind);
        }
    }
}
