package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A lazy sequence (kind 1): the seed's value, then next applied to each value, until null. */
public final class FileTreeConfig implements Iterable {
    public final ValueProvider3 seed;
    public final int kind;
    public final Function1 next;

    public FileTreeConfig(ValueProvider3 seed, int kind, Function1 next) {
        this.seed = seed;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private Object current;
            private boolean started;

            private void advance() {
                if (!this.started) {
                    this.started = true;
                    this.current = FileTreeConfig.this.seed.provide();
                }
            }

            @Override
            public boolean hasNext() {
                advance();
                return this.current != null;
            }

            @Override
            public Object next() {
                advance();
                Object value = this.current;
                if (value == null) {
                    throw new NoSuchElementException();
                }
                this.current = FileTreeConfig.this.next.invoke(value);
                return value;
            }
        };
    }
}
