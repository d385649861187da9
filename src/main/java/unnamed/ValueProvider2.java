package unnamed;

/** An event handed to each listener in turn. */
public interface ValueProvider2 {
    void accept(Object listener);
}
