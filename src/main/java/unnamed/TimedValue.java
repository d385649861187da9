/*
 * An event carrying a duration in milliseconds and an enabled flag, both fixed at creation.
 */
package unnamed;

public final class TimedValue extends BaseEvent {
    public final long durationMillis;
    public final boolean enabled;

    public TimedValue(long durationMillis, boolean enabled) {
        this.durationMillis = durationMillis;
        this.enabled = enabled;
    }
}
