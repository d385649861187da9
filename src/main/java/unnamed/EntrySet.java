package unnamed;

import java.util.AbstractSet;

/** The set of a map view's entries; iteration and size come from the map. */
public abstract class EntrySet extends AbstractSet {
}
