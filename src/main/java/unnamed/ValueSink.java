package unnamed;

/** Accepts values one at a time: log lines, or packets to send. */
public interface ValueSink {
    void accept(Object value);
}
