package unnamed;

/** Receives the semantics properties of a node: dispatch sets the value of key. */
public interface ScopedContent {
    void dispatch(String key, Object value);
}
