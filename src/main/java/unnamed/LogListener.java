package unnamed;

/** Receives each line the app log writes. */
public interface LogListener {
    void postMessage(String line);
}
