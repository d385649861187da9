package unnamed;

/**
 * A transition between values: valueState is the value it heads for, currentValue() the value it
 * is at. It is running (IdleCheck mode 0) while the two differ, while longState holds a start time
 * (Long.MIN_VALUE when none) or while flagState (seeking) is set.
 */
public final class IdleStateHolder {
    public final MutableState valueState;
    public final MutableState currentState;
    public final StartTime longState = new StartTime();
    public final MutableState flagState = new MutableState(Boolean.FALSE, ReadableState.DEFAULT_POLICY);

    public IdleStateHolder(Object initialValue) {
        this.valueState = new MutableState(initialValue, ReadableState.DEFAULT_POLICY);
        this.currentState = new MutableState(initialValue, ReadableState.DEFAULT_POLICY);
    }

    /** The value the transition is at. */
    public final Object currentValue() {
        return this.currentState.getValue();
    }

    /** The value the transition is settled at when idle: the one it is at. */
    public final Object expectedValue() {
        return currentValue();
    }

    /** The start time of the running animation in nanoseconds, Long.MIN_VALUE when none runs. */
    public static final class StartTime {
        private volatile long value = Long.MIN_VALUE;

        public final long getLongValue() {
            return this.value;
        }
    }
}
