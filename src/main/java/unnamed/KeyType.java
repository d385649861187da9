package unnamed;

/** Marks the objects that serve as group keys. */
public interface KeyType {
}
