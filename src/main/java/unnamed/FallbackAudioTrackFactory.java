/*
 * Builds a replacement AudioTrack after a track based on a stream type was rejected, using usage
 * and content-type attributes instead. provide records its progress in the shared
 * AudioSessionState by setting a status label and clearing pendingTrack. It writes a text
 * description into label and the built attributes into attributesHolder, so callers can read both
 * afterwards. The track then takes its sample rate from the session config and its channel mask
 * and buffer size from the constructor.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

public final class FallbackAudioTrackFactory implements ValueProvider3 {
    public final AudioSessionState session;
    public final ValueHolder label;
    public final int streamType;
    public final ValueHolder attributesHolder;
    public final ReceiverConfig route;
    public final int channelMask;
    public final BufferConfig bufferConfig;

    public FallbackAudioTrackFactory(AudioSessionState audioSessionState, ValueHolder valueHolder, int i, ValueHolder valueHolder2, ReceiverConfig trackAttributes, int i2, BufferConfig bufferConfig) {
        this.session = audioSessionState;
        this.label = valueHolder;
        this.streamType = i;
        this.attributesHolder = valueHolder2;
        this.route = trackAttributes;
        this.channelMask = i2;
        this.bufferConfig = bufferConfig;
    }

    @Override // unnamed.ValueProvider3
    public final Object provide() {
        AudioSessionState audioSessionState = this.session;
        audioSessionState.statusLabel = "track-fallback-build";
        int i = this.streamType;
        String str = StringHelper.join(i, "streamType=", "(fallback=usage)");
        this.label.value = str;
        // pendingTrack is cleared before the build, so it stays null if the build below throws.
        audioSessionState.pendingTrack = null;
        Log.w("xcertplay-usb", "streamType=" + i + " rejected by this ROM; falling back to usage-based track");
        ReceiverConfig trackAttributes = this.route;
        // The route's usage and content type pass through AudioSessionState converters before
        // reaching the Android builder.
        AudioAttributes build = new AudioAttributes.Builder().setUsage(AudioSessionState.toUsage(trackAttributes.usage)).setContentType(AudioSessionState.toContentType(trackAttributes.contentType)).build();
        build.getClass();
        ValueHolder valueHolder = this.attributesHolder;
        valueHolder.value = build;
        // In the Android API, encoding 2 is ENCODING_PCM_16BIT and transfer mode 1 is MODE_STREAM,
        // so this is a streaming 16-bit PCM track.
        AudioTrack build2 = new AudioTrack.Builder().setAudioAttributes((AudioAttributes) valueHolder.value).setAudioFormat(new AudioFormat.Builder().setSampleRate(audioSessionState.config.sampleRate).setChannelMask(this.channelMask).setEncoding(2).build()).setTransferMode(1).setBufferSizeInBytes(this.bufferConfig.bufferSize).build();
        build2.getClass();
        return build2;
    }
}
