package unnamed;

// A failure caught where a value was expected, kept in its place.
public final class CaughtError {
    public final Throwable error;

    public CaughtError(Throwable error) {
        this.error = error;
    }
}
