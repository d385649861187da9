package unnamed;

import java.util.LinkedHashSet;

/**
 * A set of objects in the order they were first added: the state objects written in a snapshot.
 * a(value) adds one, so a vh2 can also stand where a one-argument listener collects what it is given.
 */
public final class vh2 {
    public final LinkedHashSet items = new LinkedHashSet();

    public final boolean a(Object value) {
        return this.items.add(value);
    }
}
