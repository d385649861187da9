package unnamed;

/** Playback speed and pitch; DEFAULT plays at normal speed and pitch. */
public final class ClockParameters {
    public static final ClockParameters DEFAULT = new ClockParameters(1.0f, 1.0f);

    public final float speed;
    public final float pitch;

    public ClockParameters(float speed, float pitch) {
        if (speed <= 0 || pitch <= 0) {
            throw new IllegalArgumentException("speed and pitch must be positive");
        }
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClockParameters)) {
            return false;
        }
        ClockParameters other = (ClockParameters) obj;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public final int hashCode() {
        return (527 + Float.floatToRawIntBits(speed)) * 31 + Float.floatToRawIntBits(pitch);
    }
}
