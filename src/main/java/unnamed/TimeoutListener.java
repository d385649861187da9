package unnamed;

/** Told when a socket acceptor's accept timed out while it was still running. */
public interface TimeoutListener {
    void onTimeout();
}
