package unnamed;

/** Receives the values of a flow; emit may suspend. */
public interface CollectorIface {
    Object emit(Object value, CompletionCallback continuation);
}
