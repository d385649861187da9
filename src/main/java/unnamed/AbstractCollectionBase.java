package unnamed;

import java.util.AbstractCollection;

/** Base of the collection views: iteration-based defaults from AbstractCollection. */
public abstract class AbstractCollectionBase extends AbstractCollection {
}
