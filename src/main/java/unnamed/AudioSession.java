package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One audio stream from the phone, played on its own thread: packets wait in a bounded queue
 * (the newest are dropped when it is full) and are written as 16-bit PCM to an AudioTrack with
 * the stream's format. Counters record what arrived, what was dropped and the time between
 * packets. claims (under lock) are what currently needs the car's phone audio.
 */
public final class AudioSession {
    private static final int QUEUE_PACKETS = 64;

    public final AudioConfig config;
    public final boolean audioEnabled;
    public final boolean telephony;
    public final UsbSource usbSource;
    public final int channelCount;
    public final int bitDepth;
    public final TaskDispatcher3 logger;
    public final long startTimeNs;
    public final CallSession callSession;
    public final boolean mirror;

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(QUEUE_PACKETS);
    public final AtomicLong receivedCount = new AtomicLong();
    public final AtomicLong droppedCount = new AtomicLong();
    public final AtomicLong gapMillis = new AtomicLong();
    public final AtomicLong lastArrivalNanos = new AtomicLong();
    public final Object lock = new Object();
    public final Set claims = new HashSet();
    public final Thread thread;
    public volatile boolean active;
    public volatile boolean queueFullLogged;
    private AudioTrack track;

    public AudioSession(AudioConfig config, boolean audioEnabled, boolean telephonyEnabled, int frameRate, int bitRate,
            UsbSource usbSource, int channelCount, TaskDispatcher3 logger, long startTimeNs, boolean tryTelephony,
            CallSession callSession, boolean mirror) {
        this.config = config;
        this.audioEnabled = audioEnabled;
        this.telephony = telephonyEnabled && tryTelephony;
        this.usbSource = usbSource;
        this.channelCount = config.channelCount > 0 ? config.channelCount : channelCount;
        this.bitDepth = config.bitDepth > 0 ? config.bitDepth : 16;
        this.logger = logger;
        this.startTimeNs = startTimeNs;
        this.callSession = callSession;
        this.mirror = mirror;
        this.thread = new Thread(this::play, "audio-" + config.streamType);
    }

    /** A session that only tracks a stream's format; it plays nothing. */
    public AudioSession(int channelCount, int bitDepth) {
        this.config = null;
        this.audioEnabled = false;
        this.telephony = false;
        this.usbSource = null;
        this.channelCount = channelCount;
        this.bitDepth = bitDepth;
        this.logger = null;
        this.startTimeNs = 0L;
        this.callSession = null;
        this.mirror = false;
        this.thread = new Thread(this::play, "audio-format");
    }

    private void play() {
        AudioTrack audioTrack = audioEnabled ? openTrack() : null;
        track = audioTrack;
        try {
            while (active) {
                AudioPacket packet;
                try {
                    packet = (AudioPacket) queue.poll(100L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    break;
                }
                if (packet != null && audioTrack != null) {
                    audioTrack.write(packet.data, 0, packet.data.length);
                }
            }
        } finally {
            if (audioTrack != null) {
                audioTrack.release();
            }
            track = null;
        }
    }

    private AudioTrack openTrack() {
        int sampleRate = config.sampleRate > 0 ? config.sampleRate : 48000;
        int channelMask = channelCount == 1 ? android.media.AudioFormat.CHANNEL_OUT_MONO : android.media.AudioFormat.CHANNEL_OUT_STEREO;
        int encoding = android.media.AudioFormat.ENCODING_PCM_16BIT;
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding);
        boolean call = "telephony".equals(config.streamType);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(call ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                .setContentType(call ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioTrack audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(new android.media.AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build())
                .setBufferSizeInBytes(Math.max(minBuffer, 4096) * 2)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        AudioDeviceInfo device = usbSource != null ? usbSource.preferredOutput(call) : null;
        if (device != null) {
            audioTrack.setPreferredDevice(device);
        }
        audioTrack.play();
        if (logger != null) {
            logger.invoke("Audio: playing " + config.streamType + " at " + sampleRate + " Hz, " + channelCount + " ch");
        }
        return audioTrack;
    }

    /** Stops playing: the thread ends and releases its track; queued packets are dropped. */
    public final void close() {
        active = false;
        queue.clear();
        thread.interrupt();
    }
}
