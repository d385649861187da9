package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The Android side's H.264 video decoder: one MediaCodec rendering to the display surface, fed by
 * the video channel's reader (queueFrame), with a display thread per decoder generation draining
 * its output. The decoder the user picked is kept in the prefs ("" for the system's choice). The
 * same class also counts a CarPlay iAP2 session's milestones (authenticated, sessionStarts,
 * firstSessionStart, wifiConfigurations) under its own monitor, and holds a playback session's
 * stats flush state (current, listener, lock).
 */
public final class SessionStats {
    private static final String KEY_DECODER = "VIDEO_DECODER_NAME";
    private static final String MIME = "video/avc";
    public static SessionStats instance;

    public final Object decoderLock = new Object();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public volatile MediaCodec decoder;
    public volatile int decoderGeneration;
    public volatile boolean decoderBound;
    public boolean initializing;
    public Object pendingInit;
    public boolean enabled = true;
    public int stallCount;
    public int videoFps;
    private Surface surface;
    private int width;
    private int height;
    private CarlifeWorkerThread displayThread;
    private long fpsWindowStart;
    private int fpsFrames;

    public boolean authenticated;
    public int sessionStarts;
    public Long firstSessionStart;
    public int wifiConfigurations;
    public Function0 clock;

    public SessionHandle current;
    public Runnable listener;
    public final Object lock = new Object();

    public static synchronized SessionStats getInstance() {
        if (instance == null) {
            instance = new SessionStats();
        }
        return instance;
    }

    public static void setDecoderName(String name) {
        Prefs.getInstance().putString(KEY_DECODER, name == null ? "" : name);
    }

    /** The picked decoder, "" when the system picks. */
    public static String getDecoderName() {
        return Prefs.getInstance().getString(KEY_DECODER, "");
    }

    public static String getSelectedDecoder() {
        return getDecoderName();
    }

    /** The name of the decoder now running, "" when none is. */
    public static String getActiveDecoder() {
        MediaCodec codec = instance == null ? null : instance.decoder;
        return codec == null ? "" : codec.getName();
    }

    /** The H.264 decoders of this device; the one the system would pick is marked as default. */
    public static ArrayList getDecoderList() {
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String systemDefault = list.findDecoderForFormat(MediaFormat.createVideoFormat(MIME, 1280, 720));
        ArrayList<DecoderInfo> decoders = new ArrayList<>();
        for (MediaCodecInfo info : list.getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MIME)) {
                    decoders.add(new DecoderInfo(info.getName(), info.isHardwareAccelerated() ? 1 : 0, info.getName().equals(systemDefault)));
                    break;
                }
            }
        }
        return decoders;
    }

    /**
     * Starts a decoder for the surface: the picked one, or the system's when none is picked or it
     * cannot be created. Each start is a new generation with its own display thread.
     */
    public final void initDecoder(Surface surface, int width, int height) throws Exception {
        releaseDecoder();
        String picked = getDecoderName();
        MediaCodec codec = null;
        if (picked.length() != 0) {
            try {
                codec = MediaCodec.createByCodecName(picked);
            } catch (Exception e) {
                AppLog.error("DecodeUtil", "[DEC] cannot create " + picked + ": " + e + ", using the system decoder");
            }
        }
        if (codec == null) {
            codec = MediaCodec.createDecoderByType(MIME);
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        try {
            codec.configure(format, surface, null, 0);
            codec.start();
        } catch (Exception e) {
            codec.release();
            throw e;
        }
        synchronized (this.decoderLock) {
            this.surface = surface;
            this.width = width;
            this.height = height;
            this.decoder = codec;
            this.stallCount = 0;
            int generation = ++this.decoderGeneration;
            this.decoderBound = true;
            this.displayThread = new CarlifeWorkerThread(this, generation);
            this.displayThread.start();
        }
        AppLog.error("DecodeUtil", "[DEC] decoder " + codec.getName() + " started " + width + "x" + height + " gen=" + this.decoderGeneration);
    }

    /**
     * The decoder's input: one frame of the phone's H.264 stream, stamped with its arrival time.
     * Dropped while no decoder runs or when none of its input buffers frees up within 10 ms.
     */
    public final void queueFrame(byte[] data, int length) {
        MediaCodec codec = this.decoder;
        if (codec == null) {
            return;
        }
        try {
            int index = codec.dequeueInputBuffer(10000L);
            if (index < 0) {
                AppLog.error("DecodeUtil", "[DEC] no input buffer, frame of " + length + " bytes dropped");
                return;
            }
            ByteBuffer buffer = codec.getInputBuffer(index);
            buffer.clear();
            if (length > buffer.remaining()) {
                AppLog.error("DecodeUtil", "[DEC] input buffer too small, frame of " + length + " bytes dropped");
                codec.queueInputBuffer(index, 0, 0, System.nanoTime() / 1000L, 0);
                return;
            }
            buffer.put(data, 0, length);
            codec.queueInputBuffer(index, 0, length, System.nanoTime() / 1000L, 0);
        } catch (IllegalStateException e) {
            // The decoder was released or replaced meanwhile; the display thread handles a stuck one.
            AppLog.error("DecodeUtil", "[DEC] queueInputBuffer failed: " + e);
        }
    }

    /** Renders a decoded frame to the surface and keeps the frames-per-second figure. */
    public final void processOutputBuffer(MediaCodec codec, int index) {
        if (index < 0) {
            return;
        }
        codec.releaseOutputBuffer(index, true);
        long now = System.currentTimeMillis();
        this.fpsFrames++;
        if (now - this.fpsWindowStart >= 1000) {
            this.videoFps = this.fpsFrames;
            this.fpsFrames = 0;
            this.fpsWindowStart = now;
        }
    }

    /** Restarts a stuck decoder on the same surface, unless a newer generation replaced it. */
    public final void resetDecoder(int generation) {
        Surface target;
        synchronized (this.decoderLock) {
            if (generation != this.decoderGeneration || this.surface == null) {
                return;
            }
            target = this.surface;
        }
        try {
            initDecoder(target, this.width, this.height);
        } catch (Exception e) {
            AppLog.error("DecodeUtil", "[DEC] resetDecoder failed: " + e);
        }
    }

    /** Tells the listener the session's stats changed; called with lock held. */
    public final void flushLocked() {
        Runnable target = this.listener;
        if (target != null) {
            target.run();
        }
    }

    private void releaseDecoder() {
        MediaCodec old;
        synchronized (this.decoderLock) {
            old = this.decoder;
            this.decoder = null;
            this.decoderBound = false;
            if (this.displayThread != null) {
                this.displayThread.running = false;
                this.displayThread = null;
            }
        }
        if (old != null) {
            try {
                old.stop();
            } catch (Exception e) {
                AppLog.error("DecodeUtil", "[DEC] stop failed: " + e);
            }
            old.release();
        }
    }
}
