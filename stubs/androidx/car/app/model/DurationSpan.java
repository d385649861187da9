// Stands in for the car app library's androidx.car.app.model.DurationSpan: a span showing a duration in seconds.
package androidx.car.app.model;

public class DurationSpan {
    public final long durationSeconds;

    public DurationSpan(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }
}
