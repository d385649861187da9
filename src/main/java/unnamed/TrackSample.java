/*
 * Describes one sample: its format, start and end, position, duration and four dependency flags,
 * with flag combinations checked at construction. The with methods return a changed copy, or the
 * same object when nothing changes. Equality and hashing cover every field except endUs.
 */
package unnamed;

public final class TrackSample {
    public final ExtraComponent format;
    public final long startUs;
    public final long endUs;
    public final long position;
    public final long duration;
    public final boolean discardable;
    public final boolean syncSample;
    public final boolean dependsOnOthers;
    public final boolean cleanPoint;

    public TrackSample(ExtraComponent format, long startUs, long endUs, long position, long duration, boolean discardable, boolean syncSample, boolean dependsOnOthers, boolean cleanPoint) {
        // A clean point or a dependency flag needs syncSample, and a discardable sample may have
        // none of the other three flags. Example: discardable with syncSample true fails the third
        // check.
        AppUtils.checkArgument(!cleanPoint || syncSample);
        AppUtils.checkArgument(!dependsOnOthers || syncSample);
        AppUtils.checkArgument(!discardable || !syncSample && !dependsOnOthers && !cleanPoint);
        this.format = format;
        this.startUs = startUs;
        this.endUs = endUs;
        this.position = position;
        this.duration = duration;
        this.discardable = discardable;
        this.syncSample = syncSample;
        this.dependsOnOthers = dependsOnOthers;
        this.cleanPoint = cleanPoint;
    }

    public final TrackSample withPosition(long position) {
        // Unchanged values return this instead of a copy; a copy goes through the same checks.
        if (position == this.position) {
            return this;
        }
        return new TrackSample(format, startUs, endUs, position, duration, discardable, syncSample, dependsOnOthers, cleanPoint);
    }

    public final TrackSample withStartAndEnd(long startUs, long endUs) {
        if (startUs == this.startUs && endUs == this.endUs) {
            return this;
        }
        return new TrackSample(format, startUs, endUs, position, duration, discardable, syncSample, dependsOnOthers, cleanPoint);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TrackSample.class == obj.getClass()) {
                TrackSample other = (TrackSample) obj;
                // endUs is left out of equality, and hashCode leaves it out too, so the two stay
                // consistent.
                if (startUs == other.startUs && position == other.position && duration == other.duration
                        && discardable == other.discardable && syncSample == other.syncSample
                        && dependsOnOthers == other.dependsOnOthers && cleanPoint == other.cleanPoint
                        && format.equals(other.format)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed 527 is 17 times 31, and the (int) casts keep only the low 32 bits of each long.
        return (((((((this.format.hashCode() + 527) * 31 + ((int)this.startUs)) * 31 + ((int)this.position)) * 31 + ((int)this.duration)) * 31 + (this.discardable?1:0)) * 31 + (this.syncSample?1:0)) * 31 + (this.dependsOnOthers?1:0)) * 31 + (this.cleanPoint?1:0);
    }
}
