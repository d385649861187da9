/*
 * Decodes a stream of H.264 or H.265 access units onto an Android Surface with MediaCodec, tuning
 * the decoder for low latency where the device allows it. Config records and frames are pushed
 * into one FrameQueue by setDecoderConfig and enqueueFrame. configure builds a codec by trying a
 * ranked list of candidates. submitAccessUnit converts each unit to Annex B, waits for a keyframe
 * after any reset, and queues it with its timing stored in a 64-slot ring; handleCodecOutput
 * matches output back to that ring to measure latency and pick a render deadline. Failures go
 * through requestRecovery or onJobFailed, which rebuild state and ask the sender for a keyframe,
 * while lock guards the codec handoff and surface changes.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class VideoDecoder implements Closeable {
    /**
     * Four-byte Annex B start code that withStartCode puts in front of each H.264 parameter set.
     */
    public static final byte[] START_CODE = {0, 0, 0, 1};
    private static final String TAG = "xcertplay-usb";
    /**
     * Size of the input ring arrays; handleCodecOutput searches all 64 slots for an output's
     * timestamp, so an output whose input was queued 64 or more inputs earlier can no longer be
     * matched.
     */
    private static final int INPUT_BUFFERS = 64;
    /**
     * Capacity handed to the FrameQueue that holds both pending Config records and frames.
     */
    private static final int MAX_FRAMES = 15;
    /**
     * Format keys set to 1 by createFormat: the first for LOW_LATENCY, both for
     * LOW_LATENCY_NO_REORDER.
     */
    private static final String VENDOR_DECODER_LOW_LATENCY = "vdec-lowlatency";
    private static final String VENDOR_DECODER_NO_RECORD = "vdec-no-record";

    /**
     * Holds the sender time in nanoseconds of the latest input that carried one, 0 until then; the
     * next sender time is compared with it to detect a gap over 120 ms.
     */
    public long lastPtsUs;
    /**
     * Written under lock by configure and releaseCodec; null means no running decoder, and
     * submitAccessUnit then calls configure on demand.
     */
    public volatile MediaCodec codec;
    /**
     * Off-screen target created on first park in applySurfaceRequest and kept for reuse;
     * handleCodecOutput compares its output with surface so frames sent there are not counted as
     * rendered.
     */
    public ConnectSocket parkedSurface;
    public Config lastConfig;
    /**
     * Cleared by each configure; gates the one-time first-frame log and lets onJobFailed tell
     * whether a codec error came before any frame was shown.
     */
    public volatile boolean firstFrameRendered;
    /**
     * Operating rate of the candidate that started, or 0 when none did or after releaseCodec.
     */
    public int configuredOperatingRate;
    /**
     * True while the active decoder is the one CodecRegistry marked as preferred; cleared by
     * releaseCodec and dropCodec2LowLatency.
     */
    public boolean codec2LowLatency;
    public boolean vendorLowLatency;
    /**
     * Once set, configure stops looking for the preferred and platform low-latency decoders;
     * nothing in this class clears it again.
     */
    public boolean lowLatencyDropped;
    /**
     * Record whether the started decoder got the low-latency and picture-order keys; they feed
     * only the configure log line.
     */
    public boolean currentLowLatency;
    public boolean currentPictureOrder;
    /**
     * Each allows one log line per configuration; configure clears both when it builds a new
     * decoder.
     */
    public boolean firstInputLogged;
    public boolean configUnchangedLogged;
    /**
     * Caps reportFailure at 8 logged failures for the life of this decoder.
     */
    public int failureLogCount;
    /**
     * Time of the last keyframe request, used by requestRetry to allow at most one per second.
     */
    public long lastRecoveryNanos;
    // Codec the output thread is currently draining.
    public MediaCodec outputCodec;
    public volatile Exception lastError;
    /**
     * Next slot of the input ring, advanced modulo 64 under lock.
     */
    public int inputIndex;
    public long lastInputNanos;
    /**
     * Set when input resumes after a pause over 500 ms; outputs whose input was queued before this
     * time are treated as stale.
     */
    public long lastRestartNanos;
    public final int width;
    public final int height;
    /**
     * Lets createCodec pick a software-only HEVC decoder before the platform default.
     */
    public final boolean allowSoftwareHevc;
    public final KeyframeRequester frameCallback;
    public final DecoderLogger logger;
    public final FunctionReferenceAdapter decodeClock;
    /**
     * Adds the vendor.qti low-latency and picture-order keys for tuned candidates whose name
     * starts with c2.qti. or OMX.qcom.
     */
    public final boolean qcomTuning;
    public final boolean h264LowLatency;
    /**
     * Enables the search for the registry-preferred decoder and the OMX.MTK. latency modes; when
     * false, requestedLowLatencyMode stays NONE.
     */
    public final boolean lowLatencyAllowed;
    public final PtsSmoother ptsSmoother;
    /**
     * Null when frameDurationNanos is not positive, which turns off scheduled release times and
     * computeRenderTime.
     */
    public final FrameScheduler frameScheduler;
    // Ring of recent inputs, indexed by slot, to match decoder output back to its input.
    public final long[] inputPtsUs;
    public final long[] inputNanos;
    /**
     * Set when the input carried a sender time (senderNanos > 0), not from the bitstream; only
     * such outputs get a scheduled release time.
     */
    public final boolean[] keyframeFlags;
    /**
     * Marks the inputs that preceded a sender-time gap; their outputs are shown but neither feed
     * the scheduler nor count as dropped.
     */
    public final boolean[] discardOnRender;
    // Slots of the last three inputs that carried a sender time, newest first.
    public final int[] pendingIndices;
    public final FrameQueue frameQueue;
    /**
     * Cleared by close; stops drainOutput and is handed to InputRetry so input waits can end.
     */
    public volatile boolean running;
    public Surface surface;
    /**
     * Requested operating rate; onOperatingRateDropped sets it to 0 so later configures build no
     * rate candidates.
     */
    public int usbOperatingRate;
    /**
     * Strongest OMX.MTK. latency mode to ask for next time; only dropMtkTuning and a configure
     * fallback ever lower it.
     */
    public LatencyMode requestedLowLatencyMode;
    public LatencyMode currentLatencyMode;
    /**
     * While enabled, submitAccessUnit drops units without a keyframe NAL; it is cleared once a
     * unit has been queued and set again by every reset path.
     */
    public final DecodeGate decodeGate;
    public final StallWatchdog stallWatchdog;
    public final DecoderStats stats;
    public final AtomicLong inputCount;
    public final AtomicLong renderedCount;
    public final AtomicLong totalLatencyNanos;
    public final AtomicLong latencySamples;
    public final Thread inputThread;
    /**
     * Null when useOutputThread is false; submitAccessUnit then drains output itself after each
     * queued input.
     */
    public final Thread outputThread;
    /**
     * Guards codec, the input ring writes, outputCodec handoff and surface changes; releaseCodec
     * waits on it and configure notifies it.
     */
    public final Object lock;

    /**
     * Stores settings and builds the per-stream state; the worker threads are created as daemon
     * threads here but are not started. requestedLowLatencyMode starts at LOW_LATENCY_NO_REORDER
     * when low latency is allowed, so the first configure tries the strongest mode first.
     */
    public VideoDecoder(
            int streamId,
            Surface surface,
            int width,
            int height,
            boolean allowSoftwareHevc,
            KeyframeRequester frameCallback,
            DecoderLogger logger,
            String logLabel,
            long frameDurationNanos,
            FunctionReferenceAdapter decodeClock,
            int usbOperatingRate,
            boolean qcomTuning,
            boolean useOutputThread,
            boolean h264LowLatency,
            boolean lowLatencyAllowed
    ) {
        this.width = width;
        this.height = height;
        this.allowSoftwareHevc = allowSoftwareHevc;
        this.frameCallback = frameCallback;
        this.logger = logger;
        this.decodeClock = decodeClock;
        this.qcomTuning = qcomTuning;
        this.h264LowLatency = h264LowLatency;
        this.lowLatencyAllowed = lowLatencyAllowed;
        this.ptsSmoother = new PtsSmoother();
        this.frameScheduler = frameDurationNanos > 0 ? new FrameScheduler(frameDurationNanos) : null;
        this.inputPtsUs = new long[INPUT_BUFFERS];
        this.inputNanos = new long[INPUT_BUFFERS];
        this.keyframeFlags = new boolean[INPUT_BUFFERS];
        this.discardOnRender = new boolean[INPUT_BUFFERS];
        this.pendingIndices = new int[] { -1, -1, -1 };
        this.frameQueue = new FrameQueue(MAX_FRAMES);
        this.running = true;
        this.surface = surface;
        this.usbOperatingRate = usbOperatingRate;
        this.requestedLowLatencyMode = this.lowLatencyAllowed
                ? LatencyMode.LOW_LATENCY_NO_REORDER
                : LatencyMode.NONE;
        this.currentLatencyMode = LatencyMode.NONE;
        // The gate starts enabled, so the first access unit accepted after construction must
        // contain a keyframe NAL.
        DecodeGate gate = new DecodeGate(3);
        gate.enabled = true;
        this.decodeGate = gate;
        this.stallWatchdog = new StallWatchdog();
        // An explicit logLabel wins; otherwise stream 110 gets an empty label and any other id
        // gets " stream=<id>". The empty label also lets enqueueFrame take
        // StateFactory.pendingStart.
        String label = (logLabel != null) ? logLabel : (streamId == 110 ? "" : " stream=" + streamId);
        this.stats = new DecoderStats(label);
        this.inputCount = new AtomicLong();
        this.renderedCount = new AtomicLong();
        this.totalLatencyNanos = new AtomicLong();
        this.latencySamples = new AtomicLong();
        // Index 0 and 1 select which job each CodecWorker runs for this decoder; the output thread
        // exists only when useOutputThread is set.
        Thread input = new Thread(new CodecWorker(0, this), "carplay-video");
        input.setDaemon(true);
        this.inputThread = input;
        Thread output = null;
        if (useOutputThread) {
            output = new Thread(new CodecWorker(1, this), "carplay-video-output");
            output.setDaemon(true);
        }
        this.outputThread = output;
        this.lock = new Object();
    }

    /**
     * Waits up to 500 ms in total for thread to end. An interrupt does not cut the wait short; it
     * is remembered and re-asserted on return. The break on remainingMs <= 0 matters because
     * join(0) would wait forever: with 0.4 ms left the value rounds down to 0 and the loop ends.
     */
    public static void joinWithTimeout(Thread thread) {
        long deadline = System.nanoTime() + 500_000_000L;
        boolean interrupted = false;
        while (thread.isAlive()) {
            long remainingMs = (deadline - System.nanoTime()) / 1_000_000L;
            if (remainingMs <= 0L) {
                break;
            }
            try {
                thread.join(remainingMs);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Expects min <= max. Example: clamp(250_000_000, 30_000_000, 200_000_000) gives 200_000_000,
     * and clamp(-5, 0, 10) gives 0.
     */
    private static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * regionMatches returns false when prefix is longer than value, so short names do not throw.
     */
    private static boolean startsWithIgnoreCase(String value, String prefix) {
        return value.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * copyOf pads the start code with zeros to the full length, and the copy then fills them; a
     * 3-byte SPS becomes 7 bytes.
     */
    private static byte[] withStartCode(byte[] data) {
        byte[] result = Arrays.copyOf(START_CODE, START_CODE.length + data.length);
        System.arraycopy(data, 0, result, START_CODE.length, data.length);
        return result;
    }

    /**
     * Logs the old rate before zeroing it so the message shows which rate was refused.
     */
    public final void onOperatingRateDropped(String reason) {
        logger.log("operating rate " + usbOperatingRate + " dropped: " + reason);
        usbOperatingRate = 0;
    }

    /**
     * Turns one access unit into Annex B, skips it while waiting for a keyframe, and queues it
     * into the codec with its timing in the input ring. Any unit not starting with 00 00 00 01
     * goes through length-prefix conversion.
     */
    public final void submitAccessUnit(byte[] accessUnit, long receivedNanos, long senderNanos) {
        byte[] annexBAu = accessUnit;

        // Length-prefixed NAL units are rewritten with Annex B start codes.
        if (accessUnit.length < 4 || accessUnit[0] != 0 || accessUnit[1] != 0
                || accessUnit[2] != 0 || accessUnit[3] != 1) {
            int totalSize = 0;
            int pos = 0;
            boolean ok = true;
            // First pass only checks the layout. Example: 00 00 00 02 a b 00 00 00 01 c gives
            // lengths 2 and 1, totalSize 11 and pos 11, equal to the input length, so it passes.
            while (pos + 4 <= accessUnit.length) {
                int nlen = Checks.readIntBe(accessUnit, pos);
                // Comparing nlen against the remaining bytes, not pos + 4 + nlen against the
                // length, keeps a huge length field from overflowing the sum.
                if (nlen <= 0 || nlen > accessUnit.length - pos - 4) { ok = false; break; }
                if (totalSize > Integer.MAX_VALUE - 4 - nlen) { ok = false; break; }
                totalSize += 4 + nlen;
                pos += 4 + nlen;
            }
            // One to three trailing bytes, a zero or negative length, or an overlong length all
            // yield an empty result, which triggers recovery below.
            if (!ok || pos != accessUnit.length) {
                annexBAu = new byte[0];
            } else if (totalSize == 0) {
                annexBAu = new byte[0];
            } else {
                // Second pass walks the same lengths, so it fills converted exactly, replacing
                // each four-byte length with Checks.BIG_ENDIAN_ONE.
                byte[] converted = new byte[totalSize];
                int src = 0, dst = 0;
                while (src + 4 <= accessUnit.length) {
                    int nlen = Checks.readIntBe(accessUnit, src);
                    if (nlen <= 0 || src + 4 + nlen > accessUnit.length) break;
                    System.arraycopy(Checks.BIG_ENDIAN_ONE, 0, converted, dst, Checks.BIG_ENDIAN_ONE.length);
                    System.arraycopy(accessUnit, src + 4, converted, dst + 4, nlen);
                    dst += 4 + nlen;
                    src += 4 + nlen;
                }
                annexBAu = converted;
            }
        }

        Config cfg = lastConfig;
        // Without a config or a surface the unit is dropped silently, before the empty check, so
        // no recovery is counted.
        if (cfg == null || surface == null) return;

        if (annexBAu.length == 0) {
            // An empty result means the length-prefixed layout was malformed.
            requestRecovery("invalid video access unit");
            return;
        }

        CodecType type = cfg.codec;
        if (decodeGate.enabled) {
            // Skip access units until one carries an IDR (H.264) or IRAP (H.265) picture.
            int i = 0;
            while (true) {
                // The scan needs four bytes from i; reaching the end without a keyframe drops the
                // unit and asks for a keyframe, throttled by requestRetry.
                int last = i + 3;
                if (last >= annexBAu.length) {
                    requestRetry();
                    return;
                }
                int startCodeLen;
                // Matches a three-byte start code 00 00 01 or a four-byte one 00 00 00 01.
                if (annexBAu[i] == 0 && annexBAu[i + 1] == 0) {
                    byte third = annexBAu[i + 2];
                    if (third == 1) {
                        startCodeLen = 3;
                    } else if (third == 0 && annexBAu[last] == 1) {
                        startCodeLen = 4;
                    } else {
                        startCodeLen = 0;
                    }
                } else {
                    startCodeLen = 0;
                }
                if (startCodeLen > 0) {
                    int nalStart = startCodeLen + i;
                    if (nalStart < annexBAu.length) {
                        byte header = annexBAu[nalStart];
                        int b0 = header & 0xFF;
                        // The low five bits of an H.264 NAL header are its type; type 5 is an IDR
                        // slice.
                        if (type == CodecType.H264 && (header & 0x1F) == 5) {
                            break;
                        }
                        if (type == CodecType.H265 && nalStart + 1 < annexBAu.length) {
                            // H.265 keeps the type in bits 1 to 6 of the first header byte, and 16
                            // to 21 are the IRAP types. Example: header 0x26 gives (0x26 >> 1) &
                            // 0x3F = 19, so the unit passes.
                            int nalType = (b0 >> 1) & 0x3F;
                            if (nalType >= 16 && nalType < 22) {
                                break;
                            }
                        }
                        // Resumes at the NAL header without incrementing, so the next round checks
                        // that byte for a start code before moving on.
                        i = nalStart;
                        continue;
                    }
                }
                i++;
            }
        }

        // Builds the decoder on demand; if every candidate fails, codec stays null and the unit is
        // dropped.
        if (codec == null) configure(cfg);
        MediaCodec mc = codec;
        if (mc == null) return;

        // Only for the unit that just opened the gate: if it arrived 1.5 s or more ago and the
        // queue head's timestamp is not in the future and at least 100 ms newer, the whole queue
        // is flushed and a fresh keyframe requested.
        if (decodeGate.enabled) {
            long nowCheck = System.nanoTime();
            QueueEntry head = frameQueue.peek();
            if (nowCheck >= receivedNanos && (nowCheck - receivedNanos) >= 1500_000_000L
                    && head.size > 0) {
                Number qts = head.timestamp;
                if (qts != null) {
                    long queued = qts.longValue();
                    if (queued <= nowCheck && (queued - receivedNanos) >= 100_000_000L) {
                        // This keyframe is already stale while newer input waits behind it.
                        frameQueue.clear();
                        stallWatchdog.reset();
                        requestRetry();
                        return;
                    }
                }
            }
        }

        // Logs once per configure, with sizes before and after Annex B conversion.
        if (!firstInputLogged) {
            firstInputLogged = true;
            Log.i(TAG, "video decoder first input avcc=" + accessUnit.length
                    + " annexB=" + annexBAu.length);
        }

        // Waits for an input buffer, draining output between 1 ms dequeue attempts. A negative
        // index means none was obtained; the stall then weakens tuning for the next configure
        // before recovery rebuilds the codec.
        int bufferIndex = InputRetry.dequeue(
                () -> running,
                () -> drainOutput(mc),
                () -> mc.dequeueInputBuffer(1_000L),
                24);
        if (bufferIndex < 0) {
            dropMtkTuning("video decoder input stalled");
            dropCodec2LowLatency("video decoder input stalled");
            requestRecovery("video decoder input stalled");
            return;
        }

        ByteBuffer inBuf = mc.getInputBuffer(bufferIndex);
        if (inBuf == null) {
            DebugLog.warn("Decoder input buffer unavailable");
            return;
        }
        ((Buffer) inBuf).clear();
        // An oversized unit is not truncated; the codec is rebuilt instead.
        if (annexBAu.length > inBuf.remaining()) {
            requestRecovery("video frame exceeded codec input capacity");
            return;
        }
        inBuf.put(annexBAu);

        // Sender time in microseconds, or local monotonic time when absent. Example: senderNanos
        // 5_000_123_456 gives 5_000_123. Output is matched back by this exact value, so equal
        // timestamps match the first slot found.
        long ptsUs = (senderNanos > 0)
                ? (senderNanos / 1000L)
                : (System.nanoTime() / 1000L);

        // The slot is filled before queueInputBuffer so the decoder cannot output the frame before
        // its record exists.
        synchronized (lock) {
            long nowIn = System.nanoTime();
            // More than 500 ms between inputs marks a restart; outputs of earlier inputs are then
            // treated as stale.
            if (lastInputNanos != 0 && nowIn - lastInputNanos > 500_000_000L) {
                lastRestartNanos = nowIn;
            }
            lastInputNanos = nowIn;
            int slot = inputIndex;
            inputPtsUs[slot] = ptsUs;
            inputNanos[slot] = nowIn;
            keyframeFlags[slot] = senderNanos > 0;
            discardOnRender[slot] = false;
            if (senderNanos > 0) {
                // A sender-time jump over 120 ms marks the last three timed inputs for
                // discard-on-render, not the current one. Example: lastPtsUs 1_000_000_000 and
                // senderNanos 1_150_000_000 give a 150 ms gap.
                boolean gap = lastPtsUs != 0 && senderNanos - lastPtsUs > 120_000_000L;
                if (gap) {
                    for (int pi : pendingIndices) {
                        if (pi >= 0) discardOnRender[pi] = true;
                    }
                }
                lastPtsUs = senderNanos;
                // Shifts the history newest first: [a, b, c] becomes [new, a, b].
                System.arraycopy(pendingIndices, 0, pendingIndices, 1, 2);
                pendingIndices[0] = inputIndex;
            }
            inputIndex = (slot + 1) % inputPtsUs.length;
        }
        mc.queueInputBuffer(bufferIndex, 0, annexBAu.length, ptsUs, 0);
        // The gate opens only after a unit is actually queued, so any earlier exit keeps waiting
        // for a keyframe.
        decodeGate.enabled = false;
        if (outputThread == null) drainOutput(mc);
    }

    /**
     * Handles one dequeue result and returns whether drainOutput should keep going: false for
     * try-again, other negative codes and end of stream, true for a format change or a normal
     * buffer.
     */
    public final boolean handleCodecOutput(MediaCodec mediaCodec, int outputIndex, MediaCodec.BufferInfo info) {
        if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) return false;
        if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat outputFormat = mediaCodec.getOutputFormat();
            logger.log("output format requested=" + width + "x" + height
                    + " coded=" + Bits.getIntOrNull(outputFormat, "width")
                    + "x" + Bits.getIntOrNull(outputFormat, "height")
                    + " crop=" + Bits.getIntOrNull(outputFormat, "crop-left")
                    + "," + Bits.getIntOrNull(outputFormat, "crop-top")
                    + "," + Bits.getIntOrNull(outputFormat, "crop-right")
                    + "," + Bits.getIntOrNull(outputFormat, "crop-bottom")
                    + " stride=" + Bits.getIntOrNull(outputFormat, "stride")
                    + " slice=" + Bits.getIntOrNull(outputFormat, "slice-height")
                    + " color=" + Bits.getIntOrNull(outputFormat, "color-standard")
                    + "/" + Bits.getIntOrNull(outputFormat, "color-range")
                    + "/" + Bits.getIntOrNull(outputFormat, "color-transfer"));
            Log.i(TAG, "video decoder output format size="
                    + Bits.getIntOrNull(outputFormat, "width")
                    + "x" + Bits.getIntOrNull(outputFormat, "height")
                    + " stride=" + Bits.getIntOrNull(outputFormat, "stride")
                    + " slice=" + Bits.getIntOrNull(outputFormat, "slice-height")
                    + " standard=" + Bits.getIntOrNull(outputFormat, "color-standard")
                    + " range=" + Bits.getIntOrNull(outputFormat, "color-range")
                    + " transfer=" + Bits.getIntOrNull(outputFormat, "color-transfer"));
            return true;
        }

        if (outputIndex < 0) return false;
        // renderingNow is false with no surface or while the surface is the parked off-screen one;
        // parked frames are still released with render set but are not counted.
        Surface current = surface;
        boolean render = current != null;
        boolean renderingNow;
        if (render) {
            ConnectSocket parked = parkedSurface;
            renderingNow = current != (parked != null ? (Surface) parked.output : null);
        } else {
            renderingNow = false;
        }
        long now = System.nanoTime();

        // Linear search of the ring by timestamp; -1 when the input has aged out or was never
        // recorded.
        long outPtsUs = info.presentationTimeUs;
        int matchedSlot = -1;
        for (int si = 0; si < inputPtsUs.length; si++) {
            if (inputPtsUs[si] == outPtsUs) {
                matchedSlot = si;
                break;
            }
        }
        long itemNanos = (matchedSlot >= 0) ? inputNanos[matchedSlot] : 0L;

        // Inputs queued before the last input gap are not counted as fresh frames.
        boolean stale = 1L <= itemNanos && itemNanos < lastRestartNanos;

        // Latency is stored in microseconds, clamped to int range, until the histogram array is
        // full; the totals keep counting after that.
        if (itemNanos > 0L && !stale) {
            long latencyNanos = now - itemNanos;
            DecoderStats stats = this.stats;
            synchronized (stats) {
                int count = stats.latencyHistCount;
                if (count < stats.latencyHist.length) {
                    stats.latencyHistCount = count + 1;
                    stats.latencyHist[count] = (int) clamp(latencyNanos / 1000L, 0L, 2147483647L);
                }
            }
            totalLatencyNanos.addAndGet(latencyNanos);
            latencySamples.incrementAndGet();
        }

        FrameScheduler scheduler = frameScheduler;
        // Scheduling applies only to on-screen frames whose input carried a sender time.
        boolean frameOk = renderingNow && scheduler != null
                && matchedSlot >= 0 && keyframeFlags[matchedSlot];
        // Back to nanoseconds; for sender-timed input this is senderNanos cut to whole
        // microseconds.
        long outputNanos = info.presentationTimeUs * 1000L;
        boolean isLateFrame = frameOk && discardOnRender[matchedSlot];
        long absoluteDeadline;
        if (frameOk && scheduler != null) {
            if (!stale && !isLateFrame) {
                long[] samples = scheduler.samples;
                // Each sample is now minus the sender time, clamped to 0–200 ms, in a 120-entry
                // ring.
                samples[scheduler.index] = clamp(now - outputNanos, 0L, 200_000_000L);
                scheduler.index = (scheduler.index + 1) % 120;
                int count = scheduler.count;
                if (count < 120) {
                    count++;
                    scheduler.count = count;
                }
                // Every 15 samples the target is recomputed. Example: with 120 samples the index
                // is 119 * 90 / 100 = 107; a value of 50 ms there gives a target of 70 ms, kept
                // within 30–200 ms.
                if (++scheduler.updates % 15 == 0) {
                    long[] sorted = Arrays.copyOf(samples, count);
                    if (sorted.length > 1) {
                        Arrays.sort(sorted);
                    }
                    // 90th percentile of the observed delay plus a margin.
                    scheduler.target = clamp(sorted[(scheduler.count - 1) * 90 / 100] + 20_000_000L,
                            30_000_000L, 200_000_000L);
                }
                long offset = scheduler.offset;
                // The offset slews towards the target by at most +1 ms or -0.5 ms per frame;
                // target 70 ms and offset 60 ms give 61 ms.
                scheduler.offset = offset + clamp(scheduler.target - offset, -500_000L, 1_000_000L);
            }
            DecoderStats stats = this.stats;
            long smoothedDelay = scheduler.offset;
            synchronized (stats) {
                stats.smoothedDelay = smoothedDelay;
            }
            absoluteDeadline = scheduler.offset + outputNanos;
        } else {
            absoluteDeadline = 0L;
        }
        long diff = absoluteDeadline - now;
        // A timed release is used only when the deadline lies 1 ns to 1 s ahead; otherwise the
        // buffer is rendered at once, or discarded with no surface.
        if (1L <= diff && diff < 1_000_000_001L) {
            mediaCodec.releaseOutputBuffer(outputIndex, absoluteDeadline);
        } else {
            // Eligible frames that miss the timed window are counted as dropped even though they
            // are still shown.
            if (renderingNow && scheduler != null && !stale && !isLateFrame) {
                DecoderStats stats = this.stats;
                synchronized (stats) {
                    stats.droppedFrames++;
                }
            }
            mediaCodec.releaseOutputBuffer(outputIndex, render);
        }
        if (renderingNow) {
            DecoderStats stats = this.stats;
            synchronized (stats) {
                stats.renderedFrames++;
            }
            renderedCount.incrementAndGet();
        }
        if (renderingNow && !firstFrameRendered) {
            firstFrameRendered = true;
            logger.log("first frame rendered");
            Log.i(TAG, "video decoder rendered first frame bytes=" + info.size);
        }
        // End of stream ends the drain loop.
        return (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0;
    }

    /**
     * Returns a render time on the arrival clock, or 0 when there is no scheduler, a time is
     * missing, or the result falls outside range. The offset arrival minus sender goes into a
     * 240-sample window; its 5th percentile is recomputed on each of the first 30 calls, then
     * every 30th.
     */
    public final long computeRenderTime(Frame2 frame) {
        if (frameScheduler != null) {
            long senderNanos = frame.senderNanos;
            if (senderNanos > 0L) {
                long arrivalNanos = frame.arrivalNanos;
                if (arrivalNanos > 0L) {
                    PtsSmoother smoother = ptsSmoother;
                    RingDeque offsets = smoother.offsets;
                    offsets.addLast(arrivalNanos - senderNanos);
                    if (offsets.size > 240) {
                        offsets.removeFirst();
                    }
                    int count = smoother.count;
                    boolean warmingUp = count < 30;
                    if (warmingUp || count % 30 == 0) {
                        int size = offsets.getSize();
                        long[] sorted = new long[size];
                        int i = 0;
                        Iterator iterator = offsets.iterator();
                        while (iterator.hasNext()) {
                            sorted[i] = ((Number) iterator.next()).longValue();
                            i++;
                        }
                        if (size > 1) {
                            Arrays.sort(sorted);
                        }
                        // 5th percentile of arrival-minus-sender offsets.
                        smoother.estimate = sorted[(size - 1) * 5 / 100];
                    }
                    smoother.count++;
                    long smoothed = smoother.smoothed;
                    long offset;
                    // Long.MIN_VALUE marks no smoothed value yet; during warm-up the estimate is
                    // taken directly.
                    if (smoothed != Long.MIN_VALUE && !warmingUp) {
                        long estimate = smoother.estimate;
                        long delta = estimate - smoothed;
                        // Within 500 ms above or 100 ms below, the value slews; a bigger jump
                        // snaps to the estimate. Example: 16.7 ms since the last arrival allows a
                        // step of about 33 µs.
                        if (delta <= 500_000_000L && smoothed - estimate <= 100_000_000L) {
                            // Slew towards the estimate by at most 0.2% of the elapsed time.
                            long elapsed = arrivalNanos - smoother.lastArrival;
                            long maxStep = (long) ((elapsed < 0L ? 0L : elapsed) * 0.002);
                            offset = smoothed + clamp(delta, -maxStep, maxStep);
                            smoother.smoothed = offset;
                        } else {
                            offset = smoother.estimate;
                            smoother.smoothed = offset;
                        }
                    } else {
                        offset = smoother.estimate;
                        smoother.smoothed = offset;
                    }
                    smoother.lastArrival = arrivalNanos;
                    long outputPts = senderNanos + offset;
                    long diff = outputPts - arrivalNanos;
                    // Accepted only from 1 s before to 100 ms after arrival; anything else returns
                    // 0.
                    if (-1_000_000_000L <= diff && diff <= 100_000_000L) {
                        return outputPts;
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Logs and reports only while running, so failures during shutdown stay quiet. An
     * IllegalStateException weakens tuning; a CodecException before the first frame with an
     * operating rate drops that rate. configuredOperatingRate is read before releaseCodec zeroes
     * it, so this order must stay.
     */
    public final void onJobFailed(String stage, Exception error) {
        if (running) {
            Log.e(TAG, "video decoder job failed: ".concat(stage), error);
        }
        if (running) {
            reportFailure("stage=".concat(stage), error);
        }
        if (error instanceof IllegalStateException) {
            dropMtkTuning("codec failed during ".concat(stage));
            dropCodec2LowLatency("codec failed during ".concat(stage));
        }
        if (configuredOperatingRate > 0 && !firstFrameRendered && error instanceof MediaCodec.CodecException) {
            onOperatingRateDropped("codec failed before its first frame");
        }
        // Same reset as requestRecovery, without counting a recovery.
        releaseCodec();
        frameQueue.clear();
        decodeGate.enabled = true;
        requestRetry();
    }

    /**
     * Counts and logs the recovery, drops the codec and queued frames, re-arms the keyframe gate
     * and asks for a keyframe, subject to the one-second throttle.
     */
    public final void requestRecovery(String reason) {
        Log.w(TAG, "Video recovery: " + reason + "; waiting for keyframe");
        DecoderStats stats = this.stats;
        synchronized (stats) {
            stats.recoveries++;
        }
        logger.log("recovery: " + reason + "; waiting for keyframe");
        releaseCodec();
        frameQueue.clear();
        decodeGate.enabled = true;
        requestRetry();
    }

    /**
     * Detaches codec under lock, then waits on lock up to 500 ms, waking on notify or timeout,
     * until outputCodec is no longer the released codec. The wait gives up the lock meanwhile.
     * Errors from stop and release are swallowed so teardown always finishes.
     */
    public final void releaseCodec() {
        stallWatchdog.reset();
        MediaCodec released;
        synchronized (lock) {
            released = codec;
            codec = null;
            if (released != null) {
                // Give the output thread a moment to let go of the codec.
                long deadline = System.nanoTime() + 500_000_000L;
                boolean interrupted = false;
                while (outputCodec == released) {
                    long remainingMs = (deadline - System.nanoTime()) / 1_000_000L;
                    if (remainingMs <= 0L) {
                        break;
                    }
                    try {
                        lock.wait(remainingMs);
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reset even when no codec was held, so state always reads as unconfigured afterwards.
        configuredOperatingRate = 0;
        currentLatencyMode = LatencyMode.NONE;
        codec2LowLatency = false;
        if (released != null) {
            try {
                released.stop();
            } catch (Exception ignored) {
            }
            try {
                released.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Logs only the first 8 failures; any throwable from the logger is swallowed so reporting
     * never throws into the caller.
     */
    public final void reportFailure(String detail, Throwable error) {
        int count = failureLogCount;
        if (count < 8) {
            count++;
            failureLogCount = count;
            try {
                logger.log("decoder failed api=" + Build.VERSION.SDK_INT + " " + detail + " "
                        + Checks.describeThrowable(error));
            } catch (Throwable ignored) {
            }
        }
    }

    public final void requestRetry() {
        long now = System.nanoTime();
        long last = lastRecoveryNanos;
        // The first call always passes because lastRecoveryNanos starts at 0; later ones within 1
        // s are dropped.
        if (last != 0L && now - last < 1_000_000_000L) {
            return;
        }
        lastRecoveryNanos = now;
        frameCallback.requestKeyframe();
    }

    /**
     * Updates arrival statistics under the stats lock, then queues the frame with both times.
     * maxGap skips the first call and gaps of 2 s or more.
     */
    public final void enqueueFrame(byte[] data, long receivedNanos, long senderNanos) {
        DecoderStats stats = this.stats;
        int size = data.length;
        synchronized (stats) {
            long now = ((Number) stats.clock.provide()).longValue();
            long previous = stats.lastNanos;
            long gap = now - previous;
            if (previous != 0L && gap < 2_000_000_000L) {
                stats.maxGap = Math.max(stats.maxGap, gap);
            }
            stats.lastNanos = now;
            long negotiation = -1L;
            // Only the stream with an empty label takes StateFactory.pendingStart, once, recording
            // the time from it to this frame.
            if (stats.label.length() == 0) {
                long taken = StateFactory.pendingStart;
                if (taken != 0L) {
                    StateFactory.pendingStart = 0L;
                    negotiation = now - taken;
                }
            }
            if (negotiation >= 0L) {
                stats.latencyCount++;
                stats.latencySum += negotiation;
                stats.latencyMax = Math.max(stats.latencyMax, negotiation);
            }
            stats.frames++;
            stats.bytes += (long) size;
        }
        inputCount.incrementAndGet();
        frameQueue.push(new Frame2(data, senderNanos, receivedNanos));
    }

    /**
     * Like joinWithTimeout but with an absolute deadline on the System.nanoTime clock; returns
     * true only if the input thread has ended.
     */
    public final boolean awaitInputThread(long deadlineNanos) {
        Thread worker = inputThread;
        boolean interrupted = false;
        try {
            while (worker.isAlive()) {
                long remainingMs = (deadlineNanos - System.nanoTime()) / 1_000_000L;
                if (remainingMs <= 0) break;
                try {
                    worker.join(remainingMs);
                } catch (InterruptedException wakeup) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return !worker.isAlive();
    }

    @Override
    public final void close() {
        // Only signals shutdown; it neither releases the codec nor waits for the threads, which
        // callers can do with awaitInputThread.
        running = false;
        inputThread.interrupt();
    }

    /**
     * Tuned candidates get an 8 MiB input limit, realtime priority and the operating rate when
     * positive. csd entries become csd-0, csd-1 in order: SPS then PPS for H.264, one combined
     * buffer for H.265.
     */
    public final MediaFormat createFormat(String mime, List csd, CodecCandidate candidate, LatencyMode latencyMode) {
        MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
        if (candidate.tuned) {
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8388608);
            format.setInteger(MediaFormat.KEY_PRIORITY, 0);
            int rate = candidate.rate;
            if (rate > 0) {
                format.setInteger(MediaFormat.KEY_OPERATING_RATE, rate);
            }
        }
        List<String> hints;
        if (latencyMode == LatencyMode.NONE) {
            hints = Collections.emptyList();
        } else if (latencyMode == LatencyMode.LOW_LATENCY) {
            hints = Collections.singletonList(VENDOR_DECODER_LOW_LATENCY);
        } else {
            hints = Arrays.asList(VENDOR_DECODER_LOW_LATENCY, VENDOR_DECODER_NO_RECORD);
        }
        for (String key : hints) {
            format.setInteger(key, 1);
        }
        int index = 0;
        for (Object entry : csd) {
            byte[] bytes = (byte[]) entry;
            format.setByteBuffer("csd-" + index, ByteBuffer.wrap(bytes));
            index++;
        }
        return format;
    }

    public final void setSurface(Surface nSurface) {
        synchronized (lock) {
            // The same surface is a no-op; null detaches and frees the codec.
            if (surface == nSurface) return;
            surface = nSurface;
            if (nSurface == null) {
                releaseCodec();
                frameQueue.clear();
                Log.i(TAG, "video decoder detached from surface");
                return;
            }
            // A live codec first tries to switch surfaces in place; if that throws or there is no
            // codec, it is rebuilt from lastConfig with the keyframe gate re-armed.
            MediaCodec currentCodec = codec;
            if (currentCodec != null) {
                try {
                    currentCodec.setOutputSurface(nSurface);
                    Log.i(TAG, "video decoder output surface updated");
                    return;
                } catch (Exception e) {
                    Log.w(TAG, "video decoder output surface update failed; reconfiguring", e);
                }
            }
            releaseCodec();
            frameQueue.clear();
            decodeGate.enabled = true;
            Config config = lastConfig;
            if (config != null) {
                configure(config);
            }
        }
    }

    public final void setDecoderConfig(CodecType type, byte[] codecData) {
        // Config goes through the same queue as frames, so it takes effect in stream order.
        frameQueue.push(new Config(type, codecData));
    }

    public final void configure(Config config) {
        Config previous = lastConfig;
        // Keep a working decoder when the same codec data is sent again.
        if (codec != null && (previous != null ? previous.codec : null) == config.codec
                && Arrays.equals(previous.codecData, config.codecData)) {
            if (!configUnchangedLogged) {
                configUnchangedLogged = true;
                Log.i(TAG, "video decoder config unchanged; keeping existing decoder");
            }
            return;
        }
        // The config is stored before the surface check, so setSurface can build the decoder
        // later.
        lastConfig = config;
        configUnchangedLogged = false;
        releaseCodec();
        decodeGate.enabled = true;

        Surface nSurface = surface;
        if (nSurface == null) {
            return;
        }
        CodecType type = config.codec;
        byte[] codecData = config.codecData;
        String mime = type == CodecType.H265 ? "video/hevc" : "video/avc";
        List csd;
        if (type == CodecType.H265) {
            // hvcC: parameter set arrays start at byte 23, count at byte 22.
            byte[] parameterSets;
            hevc:
            {
                // Needs version byte 1 and 23 bytes. Each array has a type byte and a two-byte NAL
                // count, each NAL a two-byte length then data. Any truncation gives empty csd, and
                // the decoder is configured without it.
                if (codecData.length >= 23 && codecData[0] == 1) {
                    int arrays = codecData[22] & 0xFF;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    int pos = 23;
                    for (int a = 0; a < arrays; a++) {
                        if (pos >= codecData.length) {
                            parameterSets = new byte[0];
                            break hevc;
                        }
                        int countEnd = pos + 3;
                        if (countEnd > codecData.length) {
                            parameterSets = new byte[0];
                            break hevc;
                        }
                        int nalCount = (codecData[pos + 1] & 0xFF) << 8 | codecData[pos + 2] & 0xFF;
                        pos = countEnd;
                        for (int n = 0; n < nalCount; n++) {
                            int payload = pos + 2;
                            if (payload > codecData.length) {
                                parameterSets = new byte[0];
                                break hevc;
                            }
                            int nalLength = (codecData[pos] & 0xFF) << 8 | codecData[pos + 1] & 0xFF;
                            pos = payload + nalLength;
                            if (pos > codecData.length) {
                                parameterSets = new byte[0];
                                break hevc;
                            }
                            stream.write(Checks.BIG_ENDIAN_ONE, 0, Checks.BIG_ENDIAN_ONE.length);
                            stream.write(codecData, payload, nalLength);
                        }
                    }
                    parameterSets = stream.toByteArray();
                } else {
                    parameterSets = new byte[0];
                }
            }
            csd = parameterSets.length == 0
                    ? Collections.emptyList()
                    : Collections.singletonList(parameterSets);
        } else {
            // avcC: SPS list starts at byte 6, followed by the PPS count and list.
            byte[] sps;
            byte[] pps;
            // The SPS count is the low five bits of byte 5; consumed counts each SPS as its length
            // plus a two-byte length prefix. Example: one 20-byte SPS gives consumed 22, the PPS
            // count at byte 28 and the PPS list from byte 29.
            if (codecData.length < 7) {
                sps = new byte[0];
                pps = new byte[0];
            } else {
                ArrayList spsList = Checks.readParameterSets(codecData, 6, codecData[5] & 0x1F);
                int consumed = 0;
                for (int i = 0; i < spsList.size(); i++) {
                    consumed += ((byte[]) spsList.get(i)).length + 2;
                }
                int ppsCountPos = 6 + consumed;
                if (ppsCountPos >= codecData.length) {
                    sps = new byte[0];
                    pps = new byte[0];
                } else {
                    ArrayList ppsList = Checks.readParameterSets(codecData, consumed + 7,
                            codecData[ppsCountPos] & 0xFF);
                    // Only the first SPS and first PPS are passed to the decoder.
                    byte[] firstSps = spsList.isEmpty() ? null : (byte[]) spsList.get(0);
                    sps = firstSps == null ? new byte[0] : firstSps;
                    byte[] firstPps = ppsList.isEmpty() ? null : (byte[]) ppsList.get(0);
                    pps = firstPps == null ? new byte[0] : firstPps;
                }
            }
            List<byte[]> sets = new ArrayList<>();
            if (sps.length != 0) {
                sets.add(withStartCode(sps));
            }
            if (pps.length != 0) {
                sets.add(withStartCode(pps));
            }
            csd = sets;
        }
        int requestedUsbRate = usbOperatingRate;
        boolean h264Tuned = h264LowLatency && type == CodecType.H264;

        String preferredName = null;
        // The first registry entry that isPreferred accepts becomes the top choice, unless low
        // latency was dropped earlier.
        if (lowLatencyAllowed && !lowLatencyDropped) {
            for (Object o : CodecRegistry.findCodecs(mime)) {
                CodecEntry entry = (CodecEntry) o;
                if (CodecRegistry.isPreferred(entry.name, entry.lowLatency)) {
                    preferredName = entry.name;
                    break;
                }
            }
        }

        String platformName;
        if (preferredName == null) {
            // Otherwise, for tuned H.264 on API 30 and up, a platform decoder is searched; any
            // error from the codec list just means none was found.
            if (h264Tuned && !lowLatencyDropped && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // First hardware, non-alias decoder advertising the low-latency feature.
                String found;
                try {
                    MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
                    ArrayList<MediaCodecInfo> matching = new ArrayList<>();
                    for (MediaCodecInfo info : codecInfos) {
                        if (!info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(mime)) {
                            matching.add(info);
                        }
                    }
                    ArrayList<DecoderInfo> decoders = new ArrayList<>(matching.size());
                    for (MediaCodecInfo info : matching) {
                        String infoName = info.getName();
                        boolean hardwareAccelerated = info.isHardwareAccelerated();
                        boolean alias = info.isAlias();
                        MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
                        boolean featureSupported = capabilities.isFeatureSupported("low-latency");
                        decoders.add(new DecoderInfo(infoName, hardwareAccelerated, alias, featureSupported));
                    }
                    found = null;
                    for (DecoderInfo decoder : decoders) {
                        if (decoder.lowLatency && decoder.hardwareAccelerated && !decoder.alias) {
                            found = decoder.name;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    found = null;
                }
                platformName = found;
            } else {
                platformName = null;
            }
        } else {
            platformName = preferredName;
        }

        // Vendor latency modes are wanted only when the first registry decoder for the mime starts
        // with OMX.MTK.
        LatencyMode desiredMode;
        if (lowLatencyAllowed) {
            List codecs = CodecRegistry.findCodecs(mime);
            CodecEntry first = codecs.isEmpty() ? null : (CodecEntry) codecs.get(0);
            boolean mediatek = first != null && startsWithIgnoreCase(first.name, "OMX.MTK.");
            desiredMode = mediatek ? requestedLowLatencyMode : LatencyMode.NONE;
        } else {
            desiredMode = LatencyMode.NONE;
        }

        String softwareName = null;
        // The first software-only decoder (API 29 and up) goes last in the list as a final
        // fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() && info.isSoftwareOnly()
                        && Arrays.asList(info.getSupportedTypes()).contains(mime)) {
                    softwareName = info.getName();
                    break;
                }
            }
        }

        // Candidates go from the most tuned setup to plain defaults; the first that starts wins.
        List<CodecCandidate> candidates = new ArrayList<>();
        // Example: rate 120, platform decoder P, mode LOW_LATENCY_NO_REORDER gives P at 120, P at
        // 0, default at 120 in three modes, default at 0 in three modes, an untuned default and
        // the software decoder: eleven tries.
        if (requestedUsbRate > 0 && platformName != null) {
            candidates.add(new CodecCandidate(platformName, true, requestedUsbRate, LatencyMode.NONE));
        }
        if (platformName != null) {
            candidates.add(new CodecCandidate(platformName, true, 0, LatencyMode.NONE));
        }
        List<LatencyMode> modes;
        if (desiredMode == LatencyMode.NONE) {
            modes = Collections.singletonList(LatencyMode.NONE);
        } else if (desiredMode == LatencyMode.LOW_LATENCY) {
            modes = Arrays.asList(LatencyMode.LOW_LATENCY, LatencyMode.NONE);
        } else {
            modes = Arrays.asList(LatencyMode.LOW_LATENCY_NO_REORDER, LatencyMode.LOW_LATENCY, LatencyMode.NONE);
        }
        if (requestedUsbRate > 0) {
            for (LatencyMode mode : modes) {
                candidates.add(new CodecCandidate(null, true, requestedUsbRate, mode));
            }
        }
        for (LatencyMode mode : modes) {
            candidates.add(new CodecCandidate(null, true, 0, mode));
        }
        candidates.add(new CodecCandidate(null, false, 0, LatencyMode.NONE));
        if (softwareName != null) {
            candidates.add(new CodecCandidate(softwareName, false, 0, LatencyMode.NONE));
        }

        DecoderSession active = null;
        CodecCandidate success = null;
        for (CodecCandidate candidate : candidates) {
            List<String> vendorKeys = Collections.emptyList();
            LatencyMode vendorType = LatencyMode.NONE;
            String name = candidate.name;
            int candidateRate = candidate.rate;
            boolean candidateIsTuned = candidate.tuned;
            String labelName = name == null ? "default" : name;
            String phase = "create";
            long startNanos = System.nanoTime();
            long phaseNanos = startNanos;
            MediaCodec created = null;
            try {
                // Named candidates are created by name; unnamed ones go through createCodec.
                if (name != null) {
                    created = MediaCodec.createByCodecName(name);
                }
                if (created == null) {
                    created = createCodec(mime);
                }
                String createdName;
                try {
                    createdName = created.getName();
                } catch (Throwable t) {
                    createdName = null;
                }
                if (createdName == null) {
                    createdName = "";
                }
                if (createdName.length() != 0) {
                    labelName = createdName;
                }
                LatencyMode mode = candidate.mode;
                // The latency mode is applied only when the created decoder's name starts with
                // OMX.MTK.; any other gets NONE.
                vendorType = mode != null && startsWithIgnoreCase(createdName, "OMX.MTK.")
                        ? mode
                        : LatencyMode.NONE;
                MediaFormat format = createFormat(mime, csd, candidate, vendorType);
                phase = "configure";
                phaseNanos = System.nanoTime();
                // The standard low-latency key is set only for tuned candidates on API 30 and up
                // whose capabilities report the feature.
                boolean lowLatency = candidateIsTuned && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && created.getCodecInfo().getCapabilitiesForType(mime).isFeatureSupported("low-latency");
                if (lowLatency) {
                    format.setInteger("low-latency", 1);
                }
                if (candidateIsTuned && qcomTuning) {
                    String codecName = created.getName();
                    if (codecName == null) {
                        codecName = "";
                    }
                    if (codecName.startsWith("c2.qti.") || codecName.startsWith("OMX.qcom.")) {
                        vendorKeys = Arrays.asList("vendor.qti-ext-dec-low-latency.enable",
                                "vendor.qti-ext-dec-picture-order.enable");
                    }
                }
                for (String key : vendorKeys) {
                    format.setInteger(key, 1);
                }
                vendorLowLatency = !vendorKeys.isEmpty();
                boolean pictureOrder = false;
                // The picture-order key is added for tuned H.264 on API 31 and up when the codec
                // lists it among its vendor parameters.
                if (candidateIsTuned && h264Tuned && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        pictureOrder = created.getSupportedVendorParameters()
                                .contains("vendor.qti-ext-dec-picture-order.enable");
                    } catch (Throwable t) {
                        pictureOrder = false;
                    }
                }
                if (pictureOrder) {
                    format.setInteger("vendor.qti-ext-dec-picture-order.enable", 1);
                }
                created.configure(format, nSurface, null, 0);
                phase = "start";
                phaseNanos = System.nanoTime();
                created.start();
                currentLowLatency = lowLatency;
                currentPictureOrder = pictureOrder;
                String startedName;
                try {
                    startedName = created.getName();
                } catch (Throwable t) {
                    startedName = null;
                }
                String actualName = startedName != null ? startedName : "";
                if (actualName.length() == 0) {
                    actualName = createdName;
                }
                if (actualName.length() == 0) {
                    actualName = name != null ? name : "default";
                }
                active = new DecoderSession(created, actualName, vendorType);
            } catch (Exception e) {
                String modeLabel = vendorType.label;
                long phaseMs = (System.nanoTime() - phaseNanos) / 1_000_000L;
                long elapsedMs = (System.nanoTime() - startNanos) / 1_000_000L;
                if (created != null) {
                    try {
                        created.release();
                    } catch (Throwable releaseError) {
                        Log.w(TAG, "video decoder candidate release failed name=" + labelName, releaseError);
                    }
                }
                reportFailure("stage=configure phase=" + phase + " phaseMs=" + phaseMs
                        + " elapsedMs=" + elapsedMs + " tuned=" + candidateIsTuned
                        + " operatingRate=" + candidateRate + " mtkTuning=" + modeLabel
                        + " mime=" + mime, e);
                Log.w(TAG, "video decoder configure failed name=" + labelName + " phase=" + phase
                        + " phaseMs=" + phaseMs + " elapsedMs=" + elapsedMs + " tuned=" + candidateIsTuned
                        + " operatingRate=" + candidateRate + " mtkTuning=" + modeLabel
                        + " mime=" + mime + " size=" + width + "x" + height, e);
                active = null;
                continue;
            }
            success = candidate;
            break;
        }

        // With no decoder, codec stays null and queued input is dropped; the next submitAccessUnit
        // tries configure again.
        if (active == null) {
            frameQueue.clear();
            logger.log("decoder configuration failed mime=" + mime + " size=" + width + "x" + height);
        }
        // A rate was requested but a rate-0 candidate won, so the rate is dropped for good; with
        // no winner the rate is kept.
        int effectiveRate = requestedUsbRate > 0 && success != null && success.rate == 0 ? 0 : requestedUsbRate;
        if (effectiveRate != requestedUsbRate) {
            onOperatingRateDropped("refused at configure");
        }
        // A different decoder winning over the platform low-latency one sets lowLatencyDropped,
        // which stays set.
        String keptPlatformName = platformName != null && success != null
                && !Objects.equals(success.name, platformName) ? null : platformName;
        if (!Objects.equals(keptPlatformName, platformName)) {
            logger.log("low-latency decoder " + platformName + " dropped: refused at configure");
            lowLatencyDropped = true;
        }

        firstFrameRendered = false;
        firstInputLogged = false;
        synchronized (lock) {
            this.codec = active != null ? active.codec : null;
            // notifyAll wakes threads waiting on lock, such as releaseCodec waiting for the output
            // thread.
            lock.notifyAll();
        }
        configuredOperatingRate = success != null ? success.rate : 0;
        currentLatencyMode = active != null ? active.mode : LatencyMode.NONE;
        codec2LowLatency = active != null && preferredName != null
                && active.name.equalsIgnoreCase(preferredName);
        if (active != null) {
            // Compared by ordinal, so this relies on LatencyMode's declaration order; a weaker
            // started mode becomes the new request.
            if (startsWithIgnoreCase(active.name, "OMX.MTK.")
                    && currentLatencyMode.ordinal() < desiredMode.ordinal()) {
                logger.log("MTK decoder tuning fell back at configure from=" + desiredMode.label
                        + " to=" + currentLatencyMode.label);
                requestedLowLatencyMode = currentLatencyMode;
            }
        }
        if (active != null) {
            String rate = requestedUsbRate > 0 ? " operatingRate=" + configuredOperatingRate : "";
            String qualcomm = qcomTuning ? " vendorLowLatency=" + vendorLowLatency : "";
            String async = outputThread != null ? " outputThread=true" : "";
            String h264Tuning = h264Tuned
                    ? " lowLatency=" + currentLowLatency + " pictureOrder=" + currentPictureOrder
                    : "";
            String mtkTuning;
            if (codec2LowLatency) {
                mtkTuning = " mtkTuning=codec2-low-latency";
            } else if (startsWithIgnoreCase(active.name, "OMX.MTK.")
                    || startsWithIgnoreCase(active.name, "c2.mtk.")) {
                mtkTuning = " mtkTuning=".concat(currentLatencyMode.label);
            } else {
                mtkTuning = "";
            }
            logger.log("decoder=" + active.name + " mime=" + mime + " size=" + width + "x" + height
                    + rate + qualcomm + async + h264Tuning + mtkTuning);
            Log.i(TAG, "video decoder configured name=" + active.name + " mime=" + mime
                    + " size=" + width + "x" + height + mtkTuning);
        }
    }

    /**
     * On API 29 and up, with software HEVC allowed, the first software-only HEVC decoder is tried;
     * if it cannot be created, the platform default for the mime is used.
     */
    public final MediaCodec createCodec(String mime) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mime.equals("video/hevc") && allowSoftwareHevc) {
            MediaCodecInfo software = null;
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() && info.isSoftwareOnly()
                        && Arrays.asList(info.getSupportedTypes()).contains(mime)) {
                    software = info;
                    break;
                }
            }
            if (software != null) {
                try {
                    return MediaCodec.createByCodecName(software.getName());
                } catch (Exception exception) {
                    Log.w(TAG, "software HEVC decoder unavailable name=" + software.getName(), exception);
                }
            }
        }
        return MediaCodec.createDecoderByType(mime);
    }

    public final void applySurfaceRequest(SurfaceRequest request) {
        synchronized (lock) {
            // RELEASED is the default, so any unplanned outcome detaches; the finally block always
            // reports the final state to the request.
            SurfaceState state = SurfaceState.RELEASED;
            try {
                Surface current = surface;
                Surface requested = request.surface;
                boolean parked = request.parked;
                boolean hasCodec = codec != null;
                // A surface different from the current one is left alone, since the decoder does
                // not render to it. The same surface with parked set and a live codec moves the
                // decoder off screen; otherwise the decoder is detached from it.
                if (current != requested) {
                    state = SurfaceState.NOT_RENDERING;
                } else if (parked && hasCodec) {
                    state = SurfaceState.PARKED;
                }
                if (state == SurfaceState.RELEASED) {
                    surface = null;
                    releaseCodec();
                    Log.i(TAG, "video decoder detached from surface");
                } else if (state == SurfaceState.PARKED) {
                    // Keep the decoder alive on an off-screen surface.
                    ConnectSocket offscreen = parkedSurface;
                    if (offscreen == null) {
                        offscreen = new ConnectSocket(width, height);
                        parkedSurface = offscreen;
                    }
                    try {
                        MediaCodec currentCodec = codec;
                        if (currentCodec == null) {
                            // A codec lost meanwhile is routed to the catch below, which releases
                            // everything.
                            throw new IllegalStateException("Required value was null.");
                        }
                        currentCodec.setOutputSurface((Surface) offscreen.output);
                        surface = (Surface) offscreen.output;
                        Log.i(TAG, "video decoder parked off screen");
                    } catch (Exception exception) {
                        Log.w(TAG, "video decoder could not park; releasing it", exception);
                        state = SurfaceState.RELEASED;
                        surface = null;
                        releaseCodec();
                    }
                }
            } catch (Exception e) {
                state = SurfaceState.RELEASED;
                surface = null;
                releaseCodec();
                throw e;
            } finally {
                request.complete(state);
            }
        }
    }

    /**
     * Dequeues with a zero timeout until handleCodecOutput returns false or running is cleared.
     */
    public final void drainOutput(MediaCodec mediaCodec) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running && handleCodecOutput(mediaCodec, mediaCodec.dequeueOutputBuffer(info, 0L), info)) {
        }
    }

    /**
     * Acts only while the preferred decoder is active; setting lowLatencyDropped makes the next
     * configure skip it and the platform low-latency search.
     */
    public final void dropCodec2LowLatency(String reason) {
        if (!codec2LowLatency) {
            return;
        }
        codec2LowLatency = false;
        lowLatencyDropped = true;
        logger.log("MTK Codec2 low-latency decoder dropped: " + reason + "; next=default");
    }

    /**
     * Steps down one level, from LOW_LATENCY_NO_REORDER to LOW_LATENCY or from LOW_LATENCY to
     * NONE, and only ever lowers the request; currentLatencyMode is left alone, so the change
     * applies at the next configure.
     */
    public final void dropMtkTuning(String reason) {
        LatencyMode mode = currentLatencyMode;
        if (mode == LatencyMode.NONE) {
            return;
        }
        LatencyMode next = mode == LatencyMode.LOW_LATENCY_NO_REORDER
                ? LatencyMode.LOW_LATENCY
                : LatencyMode.NONE;
        if (next.ordinal() < requestedLowLatencyMode.ordinal()) {
            requestedLowLatencyMode = next;
        }
        logger.log("MTK decoder tuning " + mode.label + " dropped: " + reason + "; next=" + next.label);
    }
}
