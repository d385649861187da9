package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects elements for a FrozenSet; duplicates are dropped when it is built.
 */
public final class FrozenSetBuilder {
    private final List elements;

    public FrozenSetBuilder(int expectedSize) {
        this.elements = new ArrayList(expectedSize);
    }

    public final FrozenSetBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException("null element");
        }
        elements.add(element);
        return this;
    }

    public final FrozenSet build() {
        return new FrozenSet(elements);
    }
}
