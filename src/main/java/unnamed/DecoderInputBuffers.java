/*
 * Base for a sample decoder that recycles a fixed set of buffers. Ten input buffers move between
 * freeBuffers, the single caller-held currentBuffer and the FIFO pendingBuffers queue. Two output
 * buffers, each owned by a BufferParams pointing back here, are drawn from outputPool. Callers
 * must dequeueBuffer, fill it and return it through returnBuffer before dequeueing again.
 * readOutput then drains pending input whose time playbackPosition has reached, using the subclass
 * hooks processInputBuffer, isOutputReady and createDecoderOutput. flush sends all input back to
 * the free pool and zeroes both counters.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class DecoderInputBuffers implements SampleSource {

    public DecoderInputBuffer currentBuffer;
    public long playbackPosition;
    public long sequenceNumber;
    public final ArrayDeque freeBuffers = new ArrayDeque<>();
    public final ArrayDeque outputPool;
    public long seekTime;
    public final ArrayDeque pendingBuffers;

    public DecoderInputBuffers() {
        // The input pool is fixed at ten buffers; once all are pending or held, dequeueBuffer
        // returns null.
        for (int i = 0; i < 10; i++) {
            freeBuffers.add(new DecoderInputBuffer(1));
        }
        outputPool = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            BufferParams bufferParams = new BufferParams(this, 2);
            DecoderOutputBuffer decoderOutputBuffer = new DecoderOutputBuffer();
            decoderOutputBuffer.owner = bufferParams;
            outputPool.add(decoderOutputBuffer);
        }
        pendingBuffers = new ArrayDeque<>();
        // This value, one above Long.MIN_VALUE, marks that no seek time is set, and returnBuffer
        // checks for it.
        this.seekTime = -9223372036854775807L;
    }

    @Override
    public void release() {
    }

    @Override
    public final void returnBuffer(Buffer2 sample) {
        boolean discard = true;
        // Only the buffer last handed out by dequeueBuffer may come back.
        AppUtils.checkArgument(sample == this.currentBuffer);
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) sample;
        // buffers that end before the seek target are recycled instead of queued
        if (decoderInputBuffer.hasFlag(4) || decoderInputBuffer.timeUs == Long.MIN_VALUE || this.seekTime == -9223372036854775807L || decoderInputBuffer.timeUs >= this.seekTime) {
            discard = false;
        }
        // A buffer is kept if it has flag 4, an unknown time of Long.MIN_VALUE, no seek set, or a
        // time at or after the seek target. With seekTime 5000, a buffer at 4000 without flag 4 is
        // cleared and freed.
        if (discard) {
            decoderInputBuffer.clear();
            this.freeBuffers.add(decoderInputBuffer);
        } else {
            // Kept buffers get a rising sequence number that flush resets to zero.
            long index = this.sequenceNumber;
            this.sequenceNumber = 1 + index;
            decoderInputBuffer.queueIndex = index;
            this.pendingBuffers.add(decoderInputBuffer);
        }
        // Clearing currentBuffer lets the next dequeueBuffer pass its state check.
        this.currentBuffer = null;
    }

    @Override
    public final void setSeekTime(long time) {
        this.seekTime = time;
    }

    @Override
    public final void setPlaybackPosition(long position) {
        this.playbackPosition = position;
    }

    @Override
    public final Object dequeueBuffer() {
        // Fails if the previous buffer has not been returned through returnBuffer yet.
        AppUtils.checkStateNoArgs(this.currentBuffer == null);
        ArrayDeque arrayDeque = this.freeBuffers;
        if (arrayDeque.isEmpty()) {
            return null;
        }
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) arrayDeque.pollFirst();
        this.currentBuffer = decoderInputBuffer;
        return decoderInputBuffer;
    }

    @Override
    public void flush() {
        this.sequenceNumber = 0L;
        this.playbackPosition = 0L;
        while (true) {
            ArrayDeque arrayDeque = this.pendingBuffers;
            if (arrayDeque.isEmpty()) {
                break;
            }
            Buffer2 buffer2 = (DecoderInputBuffer) arrayDeque.poll();
            String label = Bundler.LABEL;
            buffer2.clear();
            this.freeBuffers.add(buffer2);
        }
        DecoderInputBuffer decoderInputBuffer = this.currentBuffer;
        if (decoderInputBuffer != null) {
            decoderInputBuffer.clear();
            this.freeBuffers.add(decoderInputBuffer);
            this.currentBuffer = null;
        }
    }

    @Override
    public DecoderOutputBuffer readOutput() {
        ArrayDeque arrayDeque = this.outputPool;
        // With no output buffer free, nothing is taken from pendingBuffers.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        while (true) {
            ArrayDeque arrayDeque2 = this.pendingBuffers;
            if (arrayDeque2.isEmpty()) {
                return null;
            }
            Buffer2 buffer2 = (DecoderInputBuffer) arrayDeque2.peek();
            String label = Bundler.LABEL;
            // The head is only peeked, so a buffer later than playbackPosition stays queued until
            // the position advances. At position 1000, a buffer at 1200 stays in place.
            if (buffer2.timeUs > this.playbackPosition) {
                return null;
            }
            DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) arrayDeque2.poll();
            // Flag 4 input skips processInputBuffer and yields an output carrying only flag 4.
            if (decoderInputBuffer.hasFlag(4)) {
                DecoderOutputBuffer decoderOutputBuffer = (DecoderOutputBuffer) arrayDeque.pollFirst();
                decoderOutputBuffer.addFlag(4);
                decoderInputBuffer.clear();
                this.freeBuffers.add(decoderInputBuffer);
                return decoderOutputBuffer;
            }
            processInputBuffer(decoderInputBuffer);
            // Output exists only when the subclass reports it ready, and it takes the input's time
            // as both presentation time and offset.
            if (isOutputReady()) {
                AccessibilityNodeProviderCompat decoderOutput = createDecoderOutput();
                DecoderOutputBuffer decoderOutputBuffer2 = (DecoderOutputBuffer) arrayDeque.pollFirst();
                long time = decoderInputBuffer.timeUs;
                decoderOutputBuffer2.presentationTimeUs = time;
                decoderOutputBuffer2.content = decoderOutput;
                decoderOutputBuffer2.offsetUs = time;
                decoderInputBuffer.clear();
                this.freeBuffers.add(decoderInputBuffer);
                return decoderOutputBuffer2;
            }
            // Input that gave no output is recycled, and the loop tries the next pending buffer.
            decoderInputBuffer.clear();
            this.freeBuffers.add(decoderInputBuffer);
        }
    }

    public abstract AccessibilityNodeProviderCompat createDecoderOutput();

    public abstract void processInputBuffer(DecoderInputBuffer decoderInputBuffer);

    public abstract boolean isOutputReady();
}
