package unnamed;

/** A registered result callback with the factory that parses the raw results it gets. */
public final class CallbackWrapper {
    public final ResultCallback callback;
    public final ArrayIteratorFactory parser;

    public CallbackWrapper(ResultCallback callback, ArrayIteratorFactory parser) {
        this.callback = callback;
        this.parser = parser;
    }
}
