/*
 * Because useBuffer is read on every call, flipping it between calls moves later sample metadata
 * and data to the other sink; the AtomicBoolean lets another thread do the flip.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends sample data to bufferedOutput while useBuffer is set and to the wrapped queue otherwise;
 * formats always go to the wrapped queue.
 */
public final class SwitchingTrackOutput implements TrackOutput {
    public final ByteStreamReader bufferedOutput;
    public final AtomicBoolean useBuffer;
    /**
     * Always the same queue as defaultOutput, since both are final and set from the constructor
     * argument.
     */
    public final SampleBuffer currentTarget;
    public final SampleBuffer defaultOutput;

    public SwitchingTrackOutput(SampleBuffer sampleQueue) {
        defaultOutput = sampleQueue;
        currentTarget = sampleQueue;
        bufferedOutput = new ByteStreamReader();
        useBuffer = new AtomicBoolean(false);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData input) {
        currentOutput().sampleMetadata(timeUs, flags, size, offset, input);
    }

    /**
     * The offset is not forwarded; only size and data reach the current sink.
     */
    public final void writeSampleData(ByteReader data, int size, int offset) {
        currentOutput().sampleData(size, data);
    }

    @Override
    public final int sampleData(ExtractorInput reader, int readPosition, boolean isLast) {
        return currentOutput().sampleData(reader, readPosition, isLast);
    }

    @Override
    public final void setFormat(Clock2 format) {
        defaultOutput.setFormat(format);
    }

    /**
     * Duration updates are dropped.
     */
    public final void setDurationUs(long durationUs) {}

    @Override
    public final void sampleData(int index, ByteReader data) {
        currentOutput().sampleData(index, data);
    }

    /**
     * Forwards its arguments in order, so maxSampleCount and readFlags arrive as the sink's second
     * and third sampleData parameters.
     */
    public final int readFromStream(ExtractorInput reader, int maxSampleCount, boolean readFlags) {
        return currentOutput().sampleData(reader, maxSampleCount, readFlags);
    }

    public final TrackOutput currentOutput() {
        if (useBuffer.get()) {
            return bufferedOutput;
        }
        return currentTarget;
    }
}
