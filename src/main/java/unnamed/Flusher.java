package unnamed;

// Something with buffered output that a posted task flushes.
public interface Flusher {
    void flush();
}
