package unnamed;

import android.media.MediaCodec;

/** A started decoder with the name it reported and the vendor latency mode it was set up with. */
public final class DecoderSession {
    public final MediaCodec codec;
    public final String name;
    public final LatencyMode mode;

    public DecoderSession(MediaCodec codec, String name, LatencyMode mode) {
        this.codec = codec;
        this.name = name;
        this.mode = mode;
    }
}
