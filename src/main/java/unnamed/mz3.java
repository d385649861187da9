package unnamed;

/** A cursor over one node's key, value buffer. */
public abstract class mz3 extends ArrayIterator2 {
}
