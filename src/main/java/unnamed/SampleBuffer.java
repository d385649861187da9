package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/**
 * The queue of one track's samples: the extractor writes bytes, then each sample's metadata, on
 * the loading thread; the player reads them in order on its own thread. Each sample keeps the
 * format that was current when its metadata arrived, so a format change is read at its place.
 * Read results: -5 a format, -4 a sample (or end of stream), -3 nothing yet.
 */
public final class SampleBuffer implements TrackOutput {
    private static final int FLAG_PEEK = 1;
    private static final int FLAG_REQUIRE_FORMAT = 2;
    private static final int FLAG_OMIT_SAMPLE_DATA = 4;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;
    private static final int BUFFER_FLAG_END_OF_STREAM = 4;

    public final EventDispatcher3 eventDispatcher;
    public ReleasableSession drmSession;
    /** The DRM session of the samples being read; type 1 is a failed one, whose error is rethrown. */
    public Chunk loadingChunk;
    /** The format last handed to the reader. */
    public Clock2 format;
    /** The format last given by the extractor. */
    public Clock2 upstreamFormat;

    private byte[] data = new byte[4096];
    private int writePosition;
    private int count;
    private int readIndex;
    private long[] timesUs = new long[64];
    private int[] flags = new int[64];
    private int[] offsets = new int[64];
    private int[] sizes = new int[64];
    private Clock2[] formats = new Clock2[64];
    private long largestQueuedTimestampUs = Long.MIN_VALUE;

    public SampleBuffer(EventDispatcher3 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** True when a sample or a new format can be read, or loading has finished. */
    public final synchronized boolean isReady(boolean loadingFinished) {
        if (readIndex < count) {
            return true;
        }
        return loadingFinished || (upstreamFormat != null && upstreamFormat != format);
    }

    public final synchronized int readData(FormatHolder formatHolder, Buffer2 buffer, int readFlags,
            boolean loadingFinished) {
        boolean requireFormat = (readFlags & FLAG_REQUIRE_FORMAT) != 0;
        if (readIndex == count) {
            // Nothing queued: a format given after the last sample still comes first.
            if (upstreamFormat != null && (requireFormat || upstreamFormat != format)) {
                onFormatRead(upstreamFormat, formatHolder);
                return -5;
            }
            if (loadingFinished) {
                buffer.setFlags(BUFFER_FLAG_END_OF_STREAM);
                buffer.timeUs = Long.MIN_VALUE;
                return -4;
            }
            return -3;
        }
        Clock2 sampleFormat = formats[readIndex];
        if (requireFormat || sampleFormat != format) {
            onFormatRead(sampleFormat, formatHolder);
            return -5;
        }
        buffer.setFlags(flags[readIndex]);
        buffer.timeUs = timesUs[readIndex];
        if ((readFlags & FLAG_OMIT_SAMPLE_DATA) == 0) {
            int size = sizes[readIndex];
            buffer.ensureSpaceForWrite(size);
            buffer.data.put(data, offsets[readIndex], size);
        }
        if ((readFlags & FLAG_PEEK) == 0) {
            readIndex++;
        }
        return -4;
    }

    /**
     * How many samples to skip to reach timeUs: up to the last key frame at or before it, or, with
     * allowEndOfQueue, every sample when timeUs is past the last queued one.
     */
    public final synchronized int skipData(long timeUs, boolean allowEndOfQueue) {
        if (allowEndOfQueue && timeUs > largestQueuedTimestampUs) {
            return count - readIndex;
        }
        int skip = 0;
        for (int i = readIndex; i < count && timesUs[i] <= timeUs; i++) {
            if ((flags[i] & BUFFER_FLAG_KEY_FRAME) != 0) {
                skip = i - readIndex;
            }
        }
        return skip;
    }

    public final synchronized void advanceReadIndex(int skipCount) {
        readIndex = Math.min(count, readIndex + skipCount);
    }

    /** Drops every sample and the formats before the queue is released. */
    public final synchronized void preRelease() {
        count = 0;
        readIndex = 0;
        writePosition = 0;
        upstreamFormat = null;
        largestQueuedTimestampUs = Long.MIN_VALUE;
        Arrays.fill(formats, null);
    }

    @Override
    public final synchronized void setFormat(Clock2 format) {
        upstreamFormat = format;
    }

    @Override
    public final synchronized void sampleData(int length, ByteReader input) {
        ensureCapacity(length);
        input.readBytes(data, writePosition, length);
        writePosition += length;
    }

    @Override
    public final int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        try {
            int offset;
            synchronized (this) {
                ensureCapacity(length);
                offset = writePosition;
            }
            // Read outside the lock: the input may block on the network. Only the loading
            // thread writes, so the bytes past writePosition are its own.
            int bytesRead = input.read(data, offset, length);
            if (bytesRead == -1) {
                if (!allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            synchronized (this) {
                writePosition += bytesRead;
            }
            return bytesRead;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final synchronized void sampleMetadata(long timeUs, int sampleFlags, int size, int offset,
            SampleCryptoData cryptoData) {
        if (count == timesUs.length) {
            int capacity = count * 2;
            timesUs = Arrays.copyOf(timesUs, capacity);
            flags = Arrays.copyOf(flags, capacity);
            offsets = Arrays.copyOf(offsets, capacity);
            sizes = Arrays.copyOf(sizes, capacity);
            formats = Arrays.copyOf(formats, capacity);
        }
        // The sample ended offset bytes before the data written so far.
        timesUs[count] = timeUs;
        flags[count] = sampleFlags;
        offsets[count] = writePosition - offset - size;
        sizes[count] = size;
        formats[count] = upstreamFormat;
        count++;
        largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
    }

    private void onFormatRead(Clock2 newFormat, FormatHolder formatHolder) {
        format = newFormat;
        formatHolder.format = newFormat;
        formatHolder.drmSession = drmSession;
    }

    /**
     * Makes room for length more bytes. The samples already read are dropped first, so the data
     * grows only with what is still queued.
     */
    private void ensureCapacity(int length) {
        if (readIndex > 0 && writePosition + length > data.length) {
            // The bytes kept start at the first unread sample, or after the last sample when all
            // were read (what follows it belongs to a sample whose metadata is still to come).
            int start = readIndex < count ? offsets[readIndex] : offsets[count - 1] + sizes[count - 1];
            System.arraycopy(data, start, data, 0, writePosition - start);
            writePosition -= start;
            int remaining = count - readIndex;
            System.arraycopy(timesUs, readIndex, timesUs, 0, remaining);
            System.arraycopy(flags, readIndex, flags, 0, remaining);
            System.arraycopy(sizes, readIndex, sizes, 0, remaining);
            System.arraycopy(formats, readIndex, formats, 0, remaining);
            for (int i = 0; i < remaining; i++) {
                offsets[i] = offsets[readIndex + i] - start;
            }
            Arrays.fill(formats, remaining, count, null);
            count = remaining;
            readIndex = 0;
        }
        if (writePosition + length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writePosition + length));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
