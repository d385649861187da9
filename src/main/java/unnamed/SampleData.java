/*
 * Value snapshot of a SampleSpec's timestamp, scale and duration, copied at construction so later
 * changes to the spec don't reach it.
 */
package unnamed;

import java.util.Objects;

public final class SampleData {
    public final long timestamp;
    public final float scale;
    public final long duration;

    public SampleData(SampleSpec sampleSpec) {
        this.timestamp = sampleSpec.timestamp;
        this.scale = sampleSpec.scale;
        this.duration = sampleSpec.duration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleData)) {
            return false;
        }
        SampleData sampleData = (SampleData) obj;
        // All three fields must match, and scale is compared with float ==.
        return this.timestamp == sampleData.timestamp && this.scale == sampleData.scale && this.duration == sampleData.duration;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Objects.hash boxes each field, so every call allocates.
        return Objects.hash(Long.valueOf(this.timestamp), Float.valueOf(this.scale), Long.valueOf(this.duration));
    }
}
