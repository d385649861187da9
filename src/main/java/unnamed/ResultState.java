package unnamed;

/** A provided value that never changes. */
public final class ResultState implements ValueConverter {
    public final Object value;

    public ResultState(Object value) {
        this.value = value;
    }

    @Override
    public Object convert(ContextHolder holder) {
        return value;
    }
}
