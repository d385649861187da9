package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The drag and drop of an owner view: b holds the drop targets interested in the current drag. */
public final class db {
    public final Set<Object> b = new HashSet<>();
}
