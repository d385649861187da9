package unnamed;

/** One item handed to an ItemCollector. */
public interface CollectedItem {
}
