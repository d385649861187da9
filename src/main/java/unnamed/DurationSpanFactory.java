/*
 * Wraps a non-null Duration into a car app DurationSpan using whole seconds only, so any fraction
 * is dropped: 1.9 s gives 1.
 */
package unnamed;

import androidx.car.app.model.DurationSpan;

import java.time.Duration;
import java.util.Objects;

public abstract class DurationSpanFactory {
    public static DurationSpan toDurationSpan(Duration duration) {
        Objects.requireNonNull(duration);
        Duration duration2 = duration;
        return new DurationSpan(duration.getSeconds());
    }
}
