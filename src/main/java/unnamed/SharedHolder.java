package unnamed;

import java.util.LinkedHashSet;

/** A holder shared by modifier nodes; registry keeps the nodes currently linked to it. */
public final class SharedHolder {
    public final LinkedHashSet registry = new LinkedHashSet();
}
