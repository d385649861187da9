package unnamed;

import java.util.Collection;

// Collects changes to a persistent list and builds the new list in one pass.
public interface PersistentListBuilder {
    boolean addAll(Collection elements);

    PersistentListBase build();
}
