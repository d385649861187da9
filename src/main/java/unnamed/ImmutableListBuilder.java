/*
 * Collects non-null items into an immutable list. Zero items give the shared p43.q instance and
 * one item gives a SingletonList.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends CollectionBuilder {
    @Override
    public final CollectionBuilder add(Object item) {
        addItem(item);
        return this;
    }

    public ImmutableListBuilder(int size) {
        super(size);
    }

    public final void addItem(Object item) {
        // getClass() throws NullPointerException for a null item before anything is appended.
        item.getClass();
        append(item);
    }

    public final es1 build() {
        int size = this.size;
        if (size != 0) {
            Object[] elements = this.elements;
            if (size != 1) {
                es1 construct = es1.i(size, elements);
                // After a multi-item build, size is set to the built list's size and forceCopy is
                // set on the builder.
                this.size = construct.size();
                this.forceCopy = true;
                return construct;
            }
            Object first = elements[0];
            Objects.requireNonNull(first);
            return new SingletonList(first);
        }
        return p43.q;
    }
}
