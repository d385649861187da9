package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays one audio stream from the phone: its worker (DispatchRunnable2 kind 8) decodes the
 * queued packets (AAC or Opus; PCM goes straight out) and writes the PCM to a track whose usage
 * is the media channel for "media" audio and the navigation channel for any other type.
 */
public final class AudioRenderer {
    /** More packets than this waiting means the output fell behind: the oldest are dropped. */
    private static final int MAX_BACKLOG = 50;
    private static final long STATS_INTERVAL_NANOS = 5_000_000_000L;

    public final Context context;
    public final DebugLog log;
    public final AudioFormatConfig format;
    public final boolean automotive;
    public final int mediaChannel;
    public final int navigationChannel;
    public final boolean useFocus;
    public final LinkedBlockingQueue packets = new LinkedBlockingQueue();
    public volatile boolean running = true;
    public volatile String stage = "start";
    public MediaCodec decoder;
    public AudioTrack track;
    public Throwable failure;
    private AudioFocusRequest focusRequest;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private long packetsIn;
    private long packetsDropped;
    private long bytesOut;
    private long lastStatsNanos = System.nanoTime();

    public AudioRenderer(Context context, DebugLog log, AudioFormatConfig format, boolean automotive, int mediaChannel, int navigationChannel, boolean useFocus) {
        this.context = context;
        this.log = log;
        this.format = format;
        this.automotive = automotive;
        this.mediaChannel = mediaChannel;
        this.navigationChannel = navigationChannel;
        this.useFocus = useFocus;
    }

    private int usage() {
        return "media".equals(this.format.audioType) ? this.mediaChannel : this.navigationChannel;
    }

    /** A decoder for the codec, with the stream's codec-specific data. */
    public void createDecoder(String mime) throws java.io.IOException {
        this.stage = "decoder";
        int rate = this.format.sampleRate;
        int channels = this.format.channelCount;
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(mime, rate, channels);
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mime)) {
            // Raw AAC-LC frames: the AudioSpecificConfig is object type 2, the rate index and
            // the channel count.
            int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
            int index = 4;
            for (int i = 0; i < rates.length; i++) {
                if (rates[i] == rate) {
                    index = i;
                }
            }
            mediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, 0);
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{(byte) ((2 << 3) | (index >> 1)), (byte) (((index & 1) << 7) | (channels << 3))}));
        } else {
            // OpusHead (version 1, channels, no pre-skip, input rate, no gain, mapping 0), then
            // the pre-skip and seek pre-roll in nanoseconds.
            ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
            head.put("OpusHead".getBytes(Charsets.UTF_8)).put((byte) 1).put((byte) channels).putShort((short) 0).putInt(rate).putShort((short) 0).put((byte) 0);
            head.flip();
            mediaFormat.setByteBuffer("csd-0", head);
            mediaFormat.setByteBuffer("csd-1", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 0L));
            mediaFormat.setByteBuffer("csd-2", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 80_000_000L));
        }
        MediaCodec codec = MediaCodec.createDecoderByType(mime);
        try {
            codec.configure(mediaFormat, null, null, 0);
            codec.start();
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
        this.decoder = codec;
    }

    /** Takes a decoder made elsewhere as this stream's decoder. */
    public void attachCodec(MediaCodec codec) {
        this.decoder = codec;
    }

    /** The 16-bit PCM track the stream plays on. */
    public void prepareOutput() {
        this.stage = "output";
        int channelMask = this.format.channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int rate = this.format.sampleRate;
        int minSize = AudioTrack.getMinBufferSize(rate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack created = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(usage()).setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(rate).setChannelMask(channelMask).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(Math.max(minSize * 2, 8192))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        created.play();
        this.track = created;
    }

    /** Media takes the focus; other audio takes it for a while and lets others duck. */
    public void acquireFocus() {
        if (!this.useFocus) {
            return;
        }
        int gain = "media".equals(this.format.audioType) ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        AudioFocusRequest request = new AudioFocusRequest.Builder(gain)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(usage()).build())
                .setOnAudioFocusChangeListener(change -> this.log.write("Audio: focus change " + change))
                .build();
        this.focusRequest = request;
        int result = ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(request);
        this.log.write("Audio: focus " + (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "granted" : "refused"));
    }

    /** One packet into the decoder, or straight to the track when there is none (PCM). */
    public void queuePacket(AudioPacket packet) {
        this.packetsIn++;
        MediaCodec codec = this.decoder;
        if (codec == null) {
            write(packet.data, packet.data.length);
            return;
        }
        int index = codec.dequeueInputBuffer(10_000L);
        if (index < 0) {
            this.packetsDropped++;
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        int length = Math.min(packet.data.length, input.remaining());
        input.put(packet.data, 0, length);
        long timeUs = packet.timestamp * 1_000_000L / Math.max(1, this.format.sampleRate);
        codec.queueInputBuffer(index, 0, length, timeUs, 0);
    }

    /** Writes every PCM buffer the decoder has ready. */
    public void drainDecoder(MediaCodec codec) {
        while (true) {
            int index = codec.dequeueOutputBuffer(this.info, 0L);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                this.log.write("Audio: decoder output " + codec.getOutputFormat());
                continue;
            }
            if (index < 0) {
                return;
            }
            ByteBuffer output = codec.getOutputBuffer(index);
            if (output != null && this.info.size > 0) {
                byte[] pcm = new byte[this.info.size];
                output.position(this.info.offset);
                output.get(pcm, 0, this.info.size);
                write(pcm, pcm.length);
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    private void write(byte[] pcm, int length) {
        AudioTrack out = this.track;
        if (out != null) {
            int written = out.write(pcm, 0, length);
            if (written > 0) {
                this.bytesOut += written;
            }
        }
    }

    /** Keeps the track playing and the backlog short. */
    public void maintainBuffer() {
        AudioTrack out = this.track;
        if (out != null && out.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            out.play();
        }
        while (this.packets.size() > MAX_BACKLOG && this.packets.poll() != null) {
            this.packetsDropped++;
        }
    }

    /** A stats line every 5 s, and a last one when the worker ends. */
    public void updateStats(boolean last) {
        long now = System.nanoTime();
        if (!last && now - this.lastStatsNanos < STATS_INTERVAL_NANOS) {
            return;
        }
        this.lastStatsNanos = now;
        AudioTrack out = this.track;
        int underruns = out != null ? out.getUnderrunCount() : 0;
        this.log.write("Audio: stats" + (last ? " final" : "") + " packets=" + this.packetsIn + " dropped=" + this.packetsDropped + " bytes=" + this.bytesOut + " underruns=" + underruns + " stage=" + this.stage);
    }

    public void reportFailure(Throwable error) {
        this.failure = error;
        this.log.write("Audio: failed at " + this.stage + ": " + error);
    }

    /** Ends the worker and frees the decoder, the track and the focus. */
    public void release() {
        this.running = false;
        MediaCodec codec = this.decoder;
        this.decoder = null;
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                this.log.write("Audio: decoder stop failed: " + e);
            }
            codec.release();
        }
        AudioTrack out = this.track;
        this.track = null;
        if (out != null) {
            try {
                out.stop();
            } catch (IllegalStateException e) {
                this.log.write("Audio: track stop failed: " + e);
            }
            out.release();
        }
        AudioFocusRequest request = this.focusRequest;
        this.focusRequest = null;
        if (request != null) {
            ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocusRequest(request);
        }
    }
}
