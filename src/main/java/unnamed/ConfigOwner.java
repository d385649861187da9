package unnamed;

/** The key of a context element: elements with the same key replace each other in a context. */
public interface ConfigOwner {
}
