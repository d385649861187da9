/*
 * Decides, frame by frame, when queued decoded video frames are shown or dropped. A ring of frame
 * timestamps is read oldest first, and each head is passed to releaseControl together with the
 * clock position. The result either renders the matching output buffer at a chosen time, drops it,
 * or stops the loop with the frame still queued. Two maps keyed by timestamp supply format changes
 * and mapped timestamps. renderContext's RendererState is the shared state: its executor receives
 * notifications, and its pendingBuffers queue supplies the codec buffer that goes with each frame
 * removed.
 */
package unnamed;

import android.os.SystemClock;
import android.os.Trace;

public final class VideoFrameRenderer {
    public final FormatHolder renderContext;
    public final FrameReleaseControl releaseControl;
    public final FrameDropListener frameDropListener;
    /**
     * Updated with each head frame's time before releaseControl decides, and its position is
     * passed into that decision.
     */
    public final MediaClock clock;
    /**
     * Filled by decideFrameRelease and read afterwards for earlyUs and releaseTimeNs.
     */
    public final FrameInfo frameInfo;
    public final TimestampMap formats;
    public final TimestampMap timestamps;
    public final Dispatcher3 frameQueue;
    public long pendingOffset;
    public FrameFormat lastFormat;
    public long lastMappedTimestamp;
    public long lastPresentationTime;
    public long lastRenderTime;

    public VideoFrameRenderer(FormatHolder renderContext, FrameReleaseControl releaseControl,
                              FrameDropListener frameDropListener, MediaClock clock) {
        this.renderContext = renderContext;
        this.releaseControl = releaseControl;
        this.frameDropListener = frameDropListener;
        this.clock = clock;
        this.frameInfo = new FrameInfo();
        this.formats = new TimestampMap(4, (byte) 0);
        this.timestamps = new TimestampMap(4, (byte) 0);

        // Ring buffer of frame timestamps; capacity is a power of two
        Dispatcher3 queue = new Dispatcher3(4);
        // With capacity 16 the mask below is 15 (binary 1111). writeIndex -1 and size 0 mark the
        // ring as empty before anything is written.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        queue.readIndex = 0;
        queue.writeIndex = -1;
        queue.size = 0;
        queue.elements = new long[capacity];
        queue.mask = capacity - 1;
        this.frameQueue = queue;

        this.pendingOffset = -9223372036854775807L;
        this.lastFormat = FrameFormat.UNSET;
        this.lastPresentationTime = -9223372036854775807L;
        this.lastRenderTime = -9223372036854775807L;
    }

    /**
     * Handles queued frames oldest first until the queue empties, or decide returns 4, 5 or an
     * unknown mode. Every frame polled from frameQueue also removes one entry from pendingBuffers,
     * so both queues must stay in step.
     */
    public final void drainFrames(long positionUs, long elapsedUs) {
        FormatHolder renderContext = this.renderContext;
        RendererState state = (RendererState) renderContext.rendererState;

        while (true) {
            Dispatcher3 queue = this.frameQueue;
            if (queue.size == 0) {
                return;
            }
            if (queue.size == 0) {
                Logger3.reportEmptyQueue();
                return;
            }

            // The head is read without removing it, so the frame stays queued unless a case below
            // polls it.
            long head = ((long[]) queue.elements)[queue.readIndex];

            // When the timestamps map holds a value for this head that differs from the last one
            // recorded, it is stored and releaseControl is set to mode 2. This happens before
            // decideFrameRelease, so the decision sees the new lastMappedTimestamp.
            Long targetCompleted = (Long) this.timestamps.get(head);
            if (targetCompleted != null) {
                long completed = targetCompleted.longValue();
                if (completed != this.lastMappedTimestamp) {
                    this.lastMappedTimestamp = completed;
                    this.releaseControl.setReleaseMode(2);
                }
            }

            // The head is scaled by 1000 before it goes to the clock. For example, head 33 becomes
            // 33000.
            long frameTimeUs = head * 1000L;
            MediaClock clock = this.clock;
            clock.updatePosition(frameTimeUs);

            // Ask the release control what to do with the head frame
            FrameReleaseControl control = this.releaseControl;
            // The two false arguments are fixed. The clock's position and last system time are
            // read after the update above, so they include this frame.
            int syncMode = control.decideFrameRelease(head, positionUs, elapsedUs, this.lastMappedTimestamp,
                    false, false, clock.getPositionUs(), clock.lastSystemTimeUs, this.frameInfo);

            // The drop listener hears about modes 0 to 3 and any unknown mode, but not 4 or 5.
            if (syncMode != 5 && syncMode != 4) {
                this.frameDropListener.onFrame(head, this.frameInfo.earlyUs);
            }

            switch (syncMode) {
                case 0:
                case 1:
                    // Mode 0 renders now at System.nanoTime, while mode 1 renders at the release
                    // time that decideFrameRelease left in frameInfo.
                    this.lastPresentationTime = head;

                    // Check if we should render immediately
                    boolean renderImmediately = syncMode == 0;

                    // Extract presentation time
                    long timestamp = queue.poll();

                    // Check if format changed
                    FrameFormat pendingFormat = (FrameFormat) this.formats.get(timestamp);
                    // A new format is published only when the map has one for this timestamp, it
                    // is not UNSET, and it differs from the last one published. A repeat of the
                    // same format therefore builds nothing.
                    if (pendingFormat != null
                            && !pendingFormat.equals(FrameFormat.UNSET)
                            && !pendingFormat.equals(this.lastFormat)) {

                        // The format is recorded first so that a later frame carrying the same
                        // format is not published again.
                        this.lastFormat = pendingFormat;

                        // Publish the new raw video format and notify about the change
                        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                        formatBuilder.rotationDegrees = pendingFormat.rotationDegrees;
                        formatBuilder.width = pendingFormat.displayWidth;
                        // The format record carries only the rotation, the display width as its
                        // width, and the codecs value derived from video/raw.
                        formatBuilder.codecs = MimeTypeUtil.forMimeType("video/raw");

                        renderContext.format = new TrackFormat(formatBuilder);

                        // The change is reported on the state's executor rather than inside this
                        // loop.
                        state.executor.execute(new BootRepairTask(renderContext, 0, pendingFormat));
                    }

                    // Determine release time
                    long releaseTime = renderImmediately ? System.nanoTime() : this.frameInfo.releaseTimeNs;

                    // StartStopRunnable(0) is posted only when control moves into mode 3 from
                    // another mode, and only while a surface exists. Later frames that find it
                    // already in mode 3 post nothing.
                    boolean modeChanged = control.releaseMode != 3;
                    control.releaseMode = 3;
                    control.startElapsedMs = Bundler.msToUs(SystemClock.elapsedRealtime());

                    if (modeChanged && state.surface != null) {
                        state.executor.execute(new StartStopRunnable(renderContext, 0));
                    }

                    // Before any format has been published, an empty TrackFormat is passed, so
                    // onRendered never receives a null format.
                    TrackFormat currentFormat = (TrackFormat) renderContext.format;
                    if (currentFormat == null) {
                        TrackFormatBuilder builder = new TrackFormatBuilder();
                        currentFormat = new TrackFormat(builder);
                    }

                    state.frameRenderer.onRendered(timestamp, releaseTime, currentFormat, null);

                    // The buffer taken here is the one for the polled frame, and it is rendered
                    // with the same releaseTime that was passed to onRendered.
                    BufferEntry entry = (BufferEntry) state.pendingBuffers.remove();
                    entry.codec.renderOutputBuffer(entry.buffer, entry.index, releaseTime);
                    break;

                case 2:
                case 3:
                    // Modes 2 and 3 drop the frame. It is removed from the ring,
                    // StartStopRunnable(1) is posted, and the matching buffer is released without
                    // being rendered.
                    this.lastPresentationTime = head;
                    queue.poll();

                    state.executor.execute(new StartStopRunnable(renderContext, 1));
                    BufferEntry dropEntry = (BufferEntry) state.pendingBuffers.remove();
                    Codec dropCodec = dropEntry.codec;
                    OutputBuffer dropBuffer = dropEntry.buffer;
                    int dropIndex = dropEntry.index;

                    // The release is wrapped in a trace section named dropVideoBuffer, so drops
                    // appear in system traces.
                    Trace.beginSection("dropVideoBuffer");
                    dropBuffer.releaseOutputBuffer(dropIndex);
                    Trace.endSection();

                    // After the release, the codec is told that one output buffer was skipped.
                    dropCodec.skipOutputBuffers(0, 1);
                    break;
                // Mode 4 records the time but keeps the frame queued, so the next call offers the
                // same head to decide again.
                case 4:
                    this.lastPresentationTime = head;
                    return;

                case 5:
                    // Mode 5 leaves the frame queued and lastPresentationTime unchanged.
                    return;

                default:
                    // An unknown mode is logged by its number, and the loop stops with the frame
                    // still queued.
                    Logger3.logWarning(String.valueOf(syncMode));
                    return;
            }
        }
    }
}
