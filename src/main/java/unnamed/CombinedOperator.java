package unnamed;

public final class CombinedOperator implements SecurityMode {
    public final BinaryOperation operator;
    public final UnaryOperation converter;

    public CombinedOperator(BinaryOperation binaryOperation, UnaryOperation unaryOperation) {
        this.operator = binaryOperation;
        this.converter = unaryOperation;
    }

    @Override // unnamed.SecurityMode
    public final Object combine(SecurityState state, Object value) {
        // combine goes to operator and forward goes to converter, with no extra logic.
        return this.operator.invoke(state, value);
    }

    @Override // unnamed.SecurityMode
    public final Object forward(Object value) {
        return this.converter.invoke(value);
    }
}
