package unnamed;

// Receives the result built for a finished exchange.
public interface ExchangeSink {
    void accept(Object result);
}
