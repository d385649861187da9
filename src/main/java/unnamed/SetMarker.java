package unnamed;

/** Marks the set views of this package. */
public interface SetMarker {
}
