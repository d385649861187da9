package unnamed;

/**
 * One wheel step sent to the phone as a key: direction is -1, 0 or 1 and code the key it stands
 * for (31 for a rotary step, 59 and 62 for the two fixed keys).
 */
public final class KeyEventData {
    public final int direction;
    public final int code;

    public KeyEventData(int direction, int code) {
        this.direction = direction;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyEventData)) {
            return false;
        }
        KeyEventData key = (KeyEventData) other;
        return this.direction == key.direction && this.code == key.code;
    }

    @Override
    public final int hashCode() {
        return this.direction * 31 + this.code;
    }

    @Override
    public final String toString() {
        return "KeyEventData(direction=" + this.direction + ", code=" + this.code + ')';
    }
}
