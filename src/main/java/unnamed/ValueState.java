package unnamed;

/** A provided value that can change: reads go through its state. */
public final class ValueState implements ValueConverter {
    public final MutableState mutableState;

    public ValueState(MutableState mutableState) {
        this.mutableState = mutableState;
    }

    public Object getValue() {
        return mutableState.getValue();
    }

    public void setValue(Object value) {
        mutableState.setValue(value);
    }

    @Override
    public Object convert(ContextHolder holder) {
        return mutableState.getValue();
    }
}
