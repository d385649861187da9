package unnamed;

/** Marks a listener registered with a snapshot or a range of nodes. */
public interface Listener {
}
