/*
 * Each delta carries a packed scroll vector, a timestamp and an apply-immediately flag. merge
 * folds a later delta into this one. equals, hashCode and toString cover all three fields.
 */
package unnamed;

/**
 * Immutable scroll delta whose value is a packed vector, so it is only added, compared and printed
 * through PackedOffset.
 */
public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timestamp, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timestamp;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * The values are summed and the later time is kept, for example 100 and 120 give 120. The flag
     * comes from this delta, and the other's flag is dropped.
     */
    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(
            PackedOffset.plus(this.value, other.value),
            Math.max(this.timeMillis, other.timeMillis),
            this.shouldApplyImmediately
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MouseWheelScrollDelta) {
                MouseWheelScrollDelta otherDelta = (MouseWheelScrollDelta) obj;
                // The vectors are compared with PackedOffset.areEqual instead of ==, and then the
                // time and flag must match exactly.
                if (PackedOffset.areEqual(this.value, otherDelta.value) && this.timeMillis == otherDelta.timeMillis && this.shouldApplyImmediately == otherDelta.shouldApplyImmediately) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.value);
        // The value hash is times 31 and then mixed with timeMillis, and the flag's hash is added
        // last.
        int hash = Logger.combineHash(result * 31, 31, this.timeMillis);
        return Boolean.hashCode(this.shouldApplyImmediately) + hash;
    }

    @Override
    public final String toString() {
        String distance = "MouseWheelScrollDelta(value=" + PackedOffset.format(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
        return distance;
    }
}
