/*
 * Wraps one boolean as a BaseMessage with value-based equality, a matching hash and text such as
 * "Boolean(value=true)".
 */
package unnamed;

public final class BooleanValue extends BaseMessage {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BooleanValue)) {
            return false;
        } else {
            BooleanValue that = (BooleanValue) other;
            return this.value == that.value;
        }
    }

    @Override
    public final int hashCode() {
        // Equal values always give equal hashes, consistent with equals.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Boolean(value=" + this.value + ')';
    }
}
