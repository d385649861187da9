package unnamed;

/** Marks the collection views of this package. */
public interface ViewCollectionSource {
}
