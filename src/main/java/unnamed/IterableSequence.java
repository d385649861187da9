package unnamed;

import java.util.Iterator;

/**
 * A lazy sequence over an Iterable; kind records how it was made (1: from a list).
 */
public final class IterableSequence implements Iterable {
    public final Iterable source;
    public final int kind;

    public IterableSequence(Iterable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
