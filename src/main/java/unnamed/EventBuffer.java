package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A bounded buffer of events for its collectors. replay is how many recent events a new collector
 * gets; capacity is the room for events not yet taken. With DROP_OLDEST or DROP_LATEST a send never
 * waits.
 */
public final class EventBuffer {
    public final int replay;
    public final int capacity;
    public final BufferOverflowMode overflow;
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    private final List<Function1> collectors = new ArrayList<>();
    // The index (counted from the first event ever sent) of the first buffered event.
    private long head;
    public int bufferSize;
    // Senders waiting for room: none, since a send never waits here.
    public int queueSize;
    // The lowest index a collector has still to take: each collector takes an event as it is sent.
    public long minCollectorIndex;

    public EventBuffer(int replay, int capacity, BufferOverflowMode overflow) {
        this.replay = replay;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /** Hands the event to every collector and keeps it for the replay; never suspends here. */
    public final Object emit(Object event, CompletionCallback continuation) {
        tryEmit(event);
        return Unit.INSTANCE;
    }

    public final synchronized boolean tryEmit(Object event) {
        int room = Math.max(this.replay, this.capacity);
        if (room > 0) {
            if (this.buffer.size() >= room) {
                boolean untaken = this.minCollectorIndex < this.head + this.buffer.size();
                if (untaken && this.overflow == BufferOverflowMode.DROP_LATEST) {
                    return true;
                }
                if (untaken && this.overflow == BufferOverflowMode.SUSPEND) {
                    return false;
                }
                this.buffer.removeFirst();
                this.head++;
            }
            this.buffer.addLast(event);
            this.bufferSize = this.buffer.size();
        }
        for (Function1 collector : new ArrayList<>(this.collectors)) {
            collector.invoke(event);
        }
        this.minCollectorIndex = this.head + this.bufferSize;
        return true;
    }

    public final long getHead() {
        return this.head;
    }

    /**
     * Moves the buffer's bounds: the events before the lower of newReplayIndex and
     * newMinCollectorIndex are dropped (no longer replayed, nor waited for by a collector).
     */
    public final synchronized void updateBuffer(long newReplayIndex, long newMinCollectorIndex,
            long newBufferEndIndex, long newQueueEndIndex) {
        long newHead = Math.min(newReplayIndex, newMinCollectorIndex);
        while (this.head < newHead && !this.buffer.isEmpty()) {
            this.buffer.removeFirst();
            this.head++;
        }
        this.head = newHead;
        this.minCollectorIndex = newMinCollectorIndex;
        this.bufferSize = (int) (newBufferEndIndex - newHead);
        this.queueSize = (int) (newQueueEndIndex - newBufferEndIndex);
    }

    /** Adds a collector; it first gets the replayed events. */
    public final synchronized void collect(Function1 collector) {
        int skip = Math.max(0, this.buffer.size() - this.replay);
        int index = 0;
        for (Object event : this.buffer) {
            if (index++ >= skip) {
                collector.invoke(event);
            }
        }
        this.collectors.add(collector);
    }
}
