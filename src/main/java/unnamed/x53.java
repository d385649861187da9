package unnamed;

// A failed result holding the failure.
public final class x53 {
    public final Throwable exception;

    public x53(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
