package unnamed;

/** A node found by traversal key: nodes with equal payloads are visited together. */
public interface ObjectSupplier {
    Object getPayload();
}
