/*
 * Turns pointer drags into scroll events for a NestedScrollConnector host. startFling seeds a
 * lazily created VelocityTracker with the first pointer, dispatches the initial offset and empties
 * the sample buffer. Each later addMovement adds host position shifts into accumulatedDelta,
 * records the pointer, and dispatches the average of up to three recent deltas that are large
 * enough. prepare, resetState and setTracker each reuse one lazily created tracker of their own
 * type and point activeTracker at it. getVelocityTracker returns null until startFling has run, so
 * startFling is expected to come first.
 */
package unnamed;

import java.util.ArrayList;

public final class FlingVelocityTracker {
    /**
     * Ring buffer of up to three recent PackedOffset deltas; once three are held, buffer.size is
     * the next slot to overwrite.
     */
    public final ItemBuffer samples;
    public final NestedScrollConnector host;
    public Checks activeTracker;
    public StateTracker stateTracker;
    public TrackingState trackingState;
    public DragTracker dragTracker;
    public FlingTracker flingTracker;
    public VelocityTracker velocityTracker;
    /**
     * Passed to AtomicQueueSynchronizer.record together with the velocity tracker on every
     * recorded movement.
     */
    public final ItemBuffer pastSamples;
    public BitSetInput velocityConfig;
    /**
     * Sum of host coordinator position shifts seen between movements since the last startFling; it
     * is handed to record with each sample.
     */
    public long accumulatedDelta;
    /**
     * Holds the host's last transformed position, not a time; addMovement compares against it and
     * startFling reseeds it.
     */
    public long lastTime;

    public FlingVelocityTracker(NestedScrollConnector host) {
        this.host = host;
        this.lastTime = 9205357640488583168L;
        ItemBuffer past = new ItemBuffer();
        past.items = new ArrayList<>();
        this.pastSamples = past;
        ItemBuffer recent = new ItemBuffer();
        recent.items = new ArrayList<>();
        this.samples = recent;
        this.accumulatedDelta = 0L;
    }

    public final void prepare(PointerInputChange target, long time, BitSetInput config) {
        DragTracker tracker = this.dragTracker;
        if(tracker == null) {
            DragTracker created = new DragTracker();
            created.target = null;
            created.time = 0x7FFFFFFFFFFFFFFFL;
            this.dragTracker = created;
            tracker = created;
        }

        tracker.target = target;
        tracker.time = time;
        // Clears the caller's config bits each time the drag tracker is armed.
        config.bits = 0L;
        this.activeTracker = tracker;
    }

    public final void resetState() {
        StateTracker tracker = this.stateTracker;
        if(tracker == null) {
            StateTracker created = new StateTracker();
            created.state = VelocityState.NotInitialized;
            created.enabled = false;
            this.stateTracker = created;
            tracker = created;
        }

        tracker.state = VelocityState.NotInitialized;
        tracker.enabled = false;
        this.activeTracker = tracker;
    }

    // When bit 0x4 of mask is set, bits falls back to 0.
    public static void setTracker(FlingVelocityTracker owner, PointerInputChange target, long time, long bits, int mask) {
        if((mask & 4) != 0) {
            bits = 0L;
        }

        NestedScrollConnector host = owner.host;
        FlingTracker tracker = owner.flingTracker;
        if(tracker == null) {
            FlingTracker created = new FlingTracker();
            created.target = null;
            created.time = 0x7FFFFFFFFFFFFFFFL;
            created.active = false;
            owner.flingTracker = created;
            tracker = created;
        }

        tracker.target = target;
        tracker.time = time;
        BitSetInput cfg = owner.velocityConfig;
        Orientation orientation = host.orientation;
        // The first call builds velocityConfig from the orientation alone; later calls reuse it
        // and update both orientation and bits.
        if(cfg == null) {
            owner.velocityConfig = new BitSetInput(orientation);
        } else {
            cfg.parent = orientation;
            cfg.bits = bits;
        }

        tracker.active = false;
        owner.activeTracker = tracker;
    }

    public final VelocityTracker getVelocityTracker() {
        VelocityTracker tracker = this.velocityTracker;
        if(tracker != null) {
            return tracker;
        }

        Logger3.warn("Velocity Tracker not initialized.");
        return null;
    }

    public final void addMovement(PointerInputChange pointer, MotionKind kind, long delta) {
        NestedScrollConnector host = this.host;
        long position = host.coordinator.transform(0L);
        // Adds the host's own shift since the previous call, unless lastTime holds the
        // 0x7FC000007FC00000L marker or the position is unchanged.
        if(!PackedOffset.equalTo(this.lastTime, 0x7FC000007FC00000L) && !PackedOffset.equalTo(position, this.lastTime)) {
            long moved = PackedOffset.minus(position, this.lastTime);
            this.accumulatedDelta = PackedOffset.plus(this.accumulatedDelta, moved);
        }

        this.lastTime = position;
        Orientation orientation = host.orientation;
        // Takes the main-axis component of the packed delta: the low 32 bits for Vertical, the
        // high 32 bits otherwise, read as a float.
        float mainAxisDelta = Float.intBitsToFloat((int)(orientation == Orientation.Vertical ? delta & 0xFFFFFFFFL : delta >> 32));
        // A main-axis movement of 2.0 or less is ignored entirely: no velocity sample, no buffer
        // update and no event.
        if(Math.abs(mainAxisDelta) > 2.0f) {
            AtomicQueueSynchronizer.record(this.getVelocityTracker(), pointer, host.orientation, kind, this.pastSamples, this.accumulatedDelta);
            ItemBuffer buffer = this.samples;
            ArrayList items = buffer.items;
            // Until three deltas are held, new ones are appended and buffer.size stays 0; after
            // that they overwrite slots 0, 1 and 2 in turn, so the list keeps the latest three.
            if(items.size() == 3) {
                int index = buffer.size;
                buffer.size = index + 1;
                items.set(index, new PackedOffset(delta));
            }
            else {
                items.add(new PackedOffset(delta));
            }

            if(buffer.size == 3) {
                buffer.size = 0;
            }

            ArrayList<Float> xs = new ArrayList<>(items.size());
            int count = items.size();
            for(int i = 0; i < count; ++i) {
                float x = Float.intBitsToFloat((int)(((PackedOffset)items.get(i)).packed >> 32));
                xs.add(x);
            }

            // Each axis is averaged on its own; for example deltas (3,0), (5,0) and (4,0) dispatch
            // (4,0).
            float averageX = (float)CollectionUtils.average(xs);
            ArrayList<Float> ys = new ArrayList<>(items.size());
            int count2 = items.size();
            for(int i = 0; i < count2; ++i) {
                float y = Float.intBitsToFloat((int)(((PackedOffset)items.get(i)).packed & 0xFFFFFFFFL));
                ys.add(y);
            }

            float averageY = (float)CollectionUtils.average(ys);
            // Repacks the averages with x in the high and y in the low 32 bits, matching how they
            // were unpacked.
            long packed = (long)Float.floatToRawIntBits(averageX) << 32 | 0xFFFFFFFFL & ((long)Float.floatToRawIntBits(averageY));
            host.dispatchEvent(new TimedValue(packed, true));
        }
    }

    public final void startFling(PointerInputChange first, PointerInputChange last, MotionKind kind, long offset) {
        if(this.velocityTracker == null) {
            this.velocityTracker = new VelocityTracker(4);
        }

        // Cleared before the first pointer is recorded, so the first sample carries no host shift
        // from an earlier gesture.
        this.accumulatedDelta = 0L;

        AtomicQueueSynchronizer.record(this.getVelocityTracker(), first, host.orientation, kind, pastSamples, accumulatedDelta);

        // The initial delta is the last pointer's computed delta minus the caller's offset.
        long computedDelta = PackedOffset.minus(AtomicQueueSynchronizer.computeDelta(last, host.orientation, kind), offset);

        // Reseeds lastTime with the current host position so the next addMovement counts only
        // shifts from this point on.
        this.lastTime = this.host.coordinator.transform(0L);
        this.host.dispatchEvent(new OffsetEvent(computedDelta));
        ItemBuffer buff = this.samples;
        // Empties the ring buffer and rewinds its index so averaging starts fresh for the new
        // gesture.
        buff.size = 0;
        buff.items.clear();
    }
}
