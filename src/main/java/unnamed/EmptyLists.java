package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list; it prints as "[]". */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();
    public static final List EMPTY = INSTANCE;

    private EmptyLists() {
    }
}
