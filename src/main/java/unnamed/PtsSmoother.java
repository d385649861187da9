package unnamed;

/**
 * State for turning sender timestamps into local render times: the recent arrival-minus-sender
 * offsets, the estimate taken from them and the slewed offset actually used.
 */
public final class PtsSmoother {
    public final RingDeque offsets = new RingDeque();
    public int count;
    public long estimate;
    /** Long.MIN_VALUE until the first offset is set. */
    public long smoothed = Long.MIN_VALUE;
    public long lastArrival;
}
