package unnamed;

/** Marks collections and iterators that cannot be changed through themselves. */
public interface ReadOnlyMapMarker {
}
