package unnamed;

/** A cursor over one node's key, value buffer of a mutable persistent map. */
public abstract class NodeCursor extends ArrayIterator2 {
}
