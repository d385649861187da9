package unnamed;

/** Receives one result. */
public interface ResultSink {
    Object invoke(Object result);
}
