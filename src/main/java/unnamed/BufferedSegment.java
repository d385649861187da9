/*
 * Holds SEGMENT_SIZE channel slots in a single AtomicReferenceArray, storing slot i's element at
 * index 2i and its state at 2i + 1. resumeSlot interrupts a parked slot. It changes the state
 * through compareAndSetState, clears the element with setElement, and then calls finishSlot.
 * finishSlot reports the slot's channel-wide number to the ChannelBuffer when asked to, and always
 * calls onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BufferedSegment extends Segment {
    public final ChannelBuffer list;
    public final AtomicReferenceArray states;

    @Override
    public final int getSegmentSize() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override
    public final void resumeSlot(int slotIndex, CoroutineContext2 coroutineContext) {
        // Indices at or above SEGMENT_SIZE stand for the sender side, so SEGMENT_SIZE + 3 means
        // slot 3 as a sender.
        int actualIndex = (slotIndex >= ChannelSymbols.SEGMENT_SIZE)
                ? (slotIndex - ChannelSymbols.SEGMENT_SIZE)
                : slotIndex;
        boolean isSender = (slotIndex >= ChannelSymbols.SEGMENT_SIZE);
        Object expectedState;

        this.states.get(actualIndex * 2);
        while (true) {
            Object element = this.getState(actualIndex);

           // A waiter parked in the slot is swapped for the interrupted marker of its side. On
           // success the element is cleared, and only the receiver side forces cancelSlot; if the
           // swap fails, the loop reads the state again.
           if ((element instanceof SegmentVisitor) || (element instanceof BufferWaiter)) {
               expectedState = isSender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV;
               boolean success = this.compareAndSetState(element, actualIndex, expectedState);
               if (success) {
                   this.setElement(actualIndex, null);
                   this.finishSlot(actualIndex, !isSender);
                   if (isSender) {
                       this.list.getClass();
                   }
                   break;
               }
           } else if ((element == ChannelSymbols.INTERRUPTED_SEND) || (element == ChannelSymbols.INTERRUPTED_RCV)) {
               this.setElement(actualIndex, null);
               if (isSender) {
                   this.list.getClass();
                   break;
               }
               break;
           } else if ((element == ChannelSymbols.RESUMING_BY_RCV) || (element == ChannelSymbols.RESUMING_BY_EB)) {
               continue;
           } else if ((element == ChannelSymbols.CHANNEL_CLOSED) || (element == ChannelSymbols.DONE_RCV)
                   || (element == ChannelSymbols.POISONED)) {
               break;
           } else {
               DebugLog.unexpectedValue(element, "unexpected state: ");
               break;
           }
        }
    }

    /**
     * Compares by reference. The loop retries only while the slot still holds expected, and
     * returns false as soon as it holds something else.
     */
    public final boolean compareAndSetState(Object expected, int position, Object newValue) {
        int stateIndex = (position * 2) + 1;

        while (true) {
            if (states.compareAndSet(stateIndex, expected, newValue)) {
                break;
            }

            if (this.states.get(stateIndex) != expected) {
                return false;
            }
        }
        return true;
    }

    public final Object getState(int position) {
        return this.states.get((position * 2) + 1);
    }

    public final void finishSlot(int index, boolean forceCall) {
        if (forceCall) {
            ChannelBuffer channel = this.list;

            channel.getClass();
            long segmentSize = ChannelSymbols.SEGMENT_SIZE;
            // Computed in long, so id * SEGMENT_SIZE cannot overflow an int for segments with a
            // high id.
            channel.cancelSlot(this.id * segmentSize + index);
        }

        onSlotCleaned();
    }

    public final void setElement(int position, Object elementValue) {
        this.states.set(position * 2, elementValue);
    }

    public final void setState(int index, Object state) {
        this.states.set(index * 2 + 1, state);
    }

    public BufferedSegment(long id, BufferedSegment prev, ChannelBuffer channel, int pointers) {
        super(id, prev, pointers);
        this.list = channel;
        this.states = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }
}
