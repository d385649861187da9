package unnamed;

import java.util.List;

/** Gives the items of a group; the index picks the group and may be null for all of them. */
public interface ItemListSource {
    List itemsFor(Integer index);
}
