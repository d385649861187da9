package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator EMPTY = Collections.emptyIterator();

    private EmptyIterators() {
    }
}
