package unnamed;

import java.util.Objects;

/** Builder of an immutable list; null elements are rejected. */
public final class ImmutableListBuilder2<T> extends CollectionBuilder {
    public ImmutableListBuilder2(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final ImmutableListBuilder2<T> add(Object item) {
        Objects.requireNonNull(item);
        append(item);
        return this;
    }

    /** The elements added so far; the builder may go on adding afterwards. */
    public final es1 build() {
        forceCopy = true;
        if (size == 1) {
            return new SingletonList(elements[0]);
        }
        return es1.i(size, elements);
    }
}
