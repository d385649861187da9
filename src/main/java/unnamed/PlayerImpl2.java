package unnamed;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

/**
 * The player as its playback-side helpers see it: the playback looper and its handler (messages
 * of PlayerMessage go there as 14), the handler's wrapper that wakes the work loop, the analytics
 * collector, and the end of the frame-metadata chain, which hands each frame to the listener set
 * by the app. released turns true once the player is released.
 */
public final class PlayerImpl2 implements FrameCallback {
    public final Looper playbackLooper;
    public final Handler handler;
    public final MessageDispatcher2 dispatcher;
    public final AnalyticsCollector analyticsCollector;
    public volatile FrameCallback frameMetadataListener;
    public boolean released;

    public PlayerImpl2(Looper playbackLooper, Handler.Callback callback, AnalyticsCollector analyticsCollector) {
        this.playbackLooper = playbackLooper;
        this.handler = new Handler(playbackLooper, callback);
        this.dispatcher = new MessageDispatcher2(this.handler);
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final void onFrame(long presentationTimeUs, long durationUs, Clock2 clock, MediaFormat format) {
        // Read once, so a listener cleared meanwhile is not called as null.
        FrameCallback listener = this.frameMetadataListener;
        if (listener != null) {
            listener.onFrame(presentationTimeUs, durationUs, clock, format);
        }
    }
}
