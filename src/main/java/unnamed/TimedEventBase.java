/*
 * Immutable event carrying a time in milliseconds and an enabled flag.
 */
package unnamed;

public final class TimedEventBase extends BaseEvent {
    public final long timeMillis;
    public final boolean enabled;

    public TimedEventBase(long timeMillis, boolean enabled) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
    }
}
