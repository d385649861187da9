package unnamed;

public final class CombinedOperator implements SecurityMode {
    public final BinaryOperation operator;
    public final UnaryOperation converter;

    public CombinedOperator(BinaryOperation binaryOperation, UnaryOperation unaryOperation) {
        this.operator = binaryOperation;
        this.converter = unaryOperation;
    }

    @Override // unnamed.SecurityMode
    public final Object save(SaveScope state, Object value) {
        // save goes to operator and map goes to converter, with no extra logic.
        return this.operator.invoke(state, value);
    }

    @Override // unnamed.SecurityMode
    public final Object map(Object value) {
        return this.converter.invoke(value);
    }
}
