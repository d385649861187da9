package unnamed;

public final class IdleCheck implements ValueProvider3 {
    public final int mode;
    public final IdleStateHolder state;

    public IdleCheck(IdleStateHolder idleStateHolder, int i) {
        this.mode = i;
        this.state = idleStateHolder;
    }

    @Override
    public final Object provide() {
        int i = this.mode;
        IdleStateHolder idleStateHolder = this.state;
        switch (i) {
            case 0:
                // busy while the value differs from the expected one, the long state is set, or the flag is raised
                return Boolean.valueOf(!ObjectEquality.areEqual(idleStateHolder.valueState.getValue(), idleStateHolder.expectedValue()) || idleStateHolder.longState.getLongValue() != Long.MIN_VALUE || ((Boolean) idleStateHolder.flagState.getValue()).booleanValue());
            default:
                return idleStateHolder.currentValue();
        }
    }
}
