package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.audiofx.AcousticEchoCanceler;

import com.evvelin.xcertplay.media.SpeexEchoCanceller;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The car's microphone sent to the phone (DispatchRunnable5 kind 21 runs the capture): each frame
 * is coded (PCM as it is, AAC and Opus through the platform encoder) and sent as an encrypted RTP
 * packet in the form the phone's audio comes in: the 12-byte header, the ChaCha20-Poly1305
 * sealed payload (header bytes 4..12 authenticated) and the 8-byte nonce tail.
 */
public final class MicrophoneUplink {
    public final MicrophoneConfig config;
    public final AudioRecord record;
    public final SocketAddress remote;
    public final byte[] key;
    public final int payloadType;
    public final int ssrc;
    public final AtomicBoolean running = new AtomicBoolean();
    public final MicrophoneStats stats;
    /** The native echo canceller, null when the platform's is used. */
    public volatile SpeexEchoCanceller echoCanceller;
    /** What the car plays, for the native echo canceller. */
    public volatile EchoReference echoReference;
    public AcousticEchoCanceler platformCanceller;
    public MediaCodec encoder;
    public long nonceCounter;

    public MicrophoneUplink(MicrophoneConfig config, AudioRecord record, SocketAddress remote, byte[] key, int payloadType,
            int ssrc, MicrophoneStats stats, SpeexEchoCanceller echoCanceller, EchoReference echoReference) {
        this.config = config;
        this.record = record;
        this.remote = remote;
        this.key = key;
        this.payloadType = payloadType;
        this.ssrc = ssrc;
        this.stats = stats;
        this.echoCanceller = echoCanceller;
        this.echoReference = echoReference;
    }

    /** Switches the platform's echo canceller on for the recorder, when the device has one. */
    public final void restorePlatformEchoCancellation() {
        if (this.platformCanceller == null && AcousticEchoCanceler.isAvailable()) {
            this.platformCanceller = AcousticEchoCanceler.create(this.record.getAudioSessionId());
        }
        if (this.platformCanceller != null) {
            this.platformCanceller.setEnabled(true);
        }
    }

    /** Codes frame and sends it as the next RTP packet; a coder still filling its first output sends nothing. */
    public final void sendFrame(DatagramSocket socket, PacketCounters counters, byte[] frame) throws IOException {
        byte[] payload = this.config.codec == AudioCodec.PCM ? frame : encode(frame, counters);
        int samples = frame.length / 2 / this.config.channelCount;
        if (payload != null) {
            byte[] header = new byte[12];
            header[0] = (byte) 0x80;
            header[1] = (byte) (this.payloadType & 0x7f);
            header[2] = (byte) (counters.sequence >> 8);
            header[3] = (byte) counters.sequence;
            putInt(header, 4, counters.timestamp);
            putInt(header, 8, this.ssrc);
            byte[] tail = new byte[8];
            long nonce = this.nonceCounter++;
            for (int index = 0; index < 8; index++) {
                tail[index] = (byte) (nonce >> (8 * index));
            }
            byte[] nonceBytes = new byte[12];
            System.arraycopy(tail, 0, nonceBytes, 4, 8);
            byte[] sealed = CipherRegistry.INSTANCE.encrypt(this.key, nonceBytes, payload, ArrayOps.copyOfRange(header, 4, 12));
            byte[] wire = ArrayOps.plus(ArrayOps.plus(header, sealed), tail);
            socket.send(new DatagramPacket(wire, wire.length, this.remote));
            counters.sequence = (counters.sequence + 1) & 0xffff;
        }
        counters.timestamp += samples;
        counters.elapsed += samples * 1000L / this.config.sampleRate;
    }

    private static void putInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) value;
    }

    // One frame in, at most one coded frame out (waiting up to 10 ms for it).
    private byte[] encode(byte[] frame, PacketCounters counters) throws IOException {
        MediaCodec codec = this.encoder;
        if (codec == null) {
            String mime = this.config.codec == AudioCodec.OPUS ? MediaFormat.MIMETYPE_AUDIO_OPUS : MediaFormat.MIMETYPE_AUDIO_AAC;
            MediaFormat format = MediaFormat.createAudioFormat(mime, this.config.sampleRate, this.config.channelCount);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            codec = MediaCodec.createEncoderByType(mime);
            try {
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
            } catch (RuntimeException e) {
                codec.release();
                throw e;
            }
            this.encoder = codec;
        }
        int input = codec.dequeueInputBuffer(10_000L);
        if (input >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(input);
            buffer.clear();
            buffer.put(frame);
            codec.queueInputBuffer(input, 0, frame.length, counters.elapsed * 1000L, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int output = codec.dequeueOutputBuffer(info, 10_000L);
            if (output < 0) {
                if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    continue;
                }
                return null;
            }
            boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            byte[] coded = new byte[info.size];
            ByteBuffer buffer = codec.getOutputBuffer(output);
            buffer.position(info.offset);
            buffer.get(coded);
            codec.releaseOutputBuffer(output, false);
            // The coder's set-up data is not audio.
            if (!config) {
                return coded;
            }
        }
    }

    /** Stops and releases the recorder, the echo cancellers and the coder. */
    public final void releaseResources() {
        try {
            this.record.stop();
        } catch (IllegalStateException ignored) {
            // not recording
        }
        this.record.release();
        SpeexEchoCanceller canceller = this.echoCanceller;
        if (canceller != null) {
            canceller.close();
            this.echoCanceller = null;
        }
        if (this.platformCanceller != null) {
            this.platformCanceller.release();
            this.platformCanceller = null;
        }
        if (this.encoder != null) {
            this.encoder.stop();
            this.encoder.release();
            this.encoder = null;
        }
    }
}
