/*
 * Forwards each frame with identical arguments to two sinks, first the primary and then the
 * secondary.
 */
package unnamed;

import android.media.MediaFormat;

public final class TeeVideoSink implements FrameCallback {
    public final PlayerImpl2 secondarySink;
    public final FrameCallback primarySink;

    public TeeVideoSink(PlayerImpl2 secondarySink, FrameCallback primarySink) {
        this.secondarySink = secondarySink;
        this.primarySink = primarySink;
    }

    @Override
    public final void onFrame(long presentationTimeUs, long arrivalTimeUs,
                              Clock2 data, MediaFormat format) {
        primarySink.onFrame(presentationTimeUs, arrivalTimeUs, data, format);
        // If the primary sink throws, the secondary one is not reached.
        secondarySink.onFrame(presentationTimeUs, arrivalTimeUs, data, format);
    }
}
