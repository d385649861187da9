package unnamed;

import java.util.List;

/** A restored list with the name it was saved under; items is null when none was saved. */
public final class NamedList {
    public final List items;
    public final String name;

    public NamedList(List items, String name) {
        this.items = items;
        this.name = name;
    }
}
