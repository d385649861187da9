package unnamed;

/**
 * A seek map that passes every call to the wrapped map; its duration comes from getTotalDuration,
 * which subclasses replace.
 */
public abstract class ModifierNodeBase implements ConstraintsHolder {
    public final ConstraintsHolder seekMap;

    public ModifierNodeBase(ConstraintsHolder seekMap) {
        this.seekMap = seekMap;
    }

    public long getTotalDuration() {
        return this.seekMap.getDurationUs();
    }

    @Override
    public final long getDurationUs() {
        return getTotalDuration();
    }

    @Override
    public final boolean isSeekable() {
        return this.seekMap.isSeekable();
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        return this.seekMap.getSeekPoints(timeUs);
    }

    @Override
    public final boolean isPending() {
        return this.seekMap.isPending();
    }
}
