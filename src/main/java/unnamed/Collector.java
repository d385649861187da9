package unnamed;

/** Receives parsed items. */
public interface Collector {
}
