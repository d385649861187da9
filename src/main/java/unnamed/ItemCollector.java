package unnamed;

/** Receives the items a collecting reference passes on. */
public interface ItemCollector {
    void add(CollectedItem item);
}
