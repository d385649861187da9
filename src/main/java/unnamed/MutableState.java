package unnamed;

/** An observable value; writing a value the policy finds equal to the current one changes nothing. */
public final class MutableState implements ReadableState {
    private volatile Object value;
    public final StateObject policy;

    public MutableState(Object value, StateObject policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        synchronized (this) {
            if (policy != null && policy.equal(value, newValue)) {
                return;
            }
            value = newValue;
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
