/*
 * Contract for a video output that takes decoded buffers through enqueueFrame or queueBuffer and
 * renders them against a playback position and elapsed time. It also manages the output surface
 * and its owner, speed, scaling mode, stream offset, pausing and end of stream. render can throw
 * VideoSinkException, and canAcceptFrame and enqueueFrame take the requester's Clock2.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

/**
 * 视频渲染输出端。
 */
public interface VideoSink {

    boolean isInitialized();

    void setFormats(List formats);

    boolean handleEndOfStream(boolean isFirstFrame);

    void setVideoScalingMode(int scalingMode);

    void setEnabled(boolean enabled);

    void render(long positionUs, long elapsedRealtimeUs) throws VideoSinkException;

    void stop();

    boolean hasPendingOutput();

    void flushAll();

    void clearPendingFrames();

    void setStreamOffset(long offsetUs);

    void setPlaybackSpeed(float speed);

    void setOutput(VideoSinkOutput output);

    void setListener(VideoSinkListener listener);

    void setSurface(Surface surface, VideoSinkOwner requesterOwner);

    Surface getOutputSurface();

    void setPaused(boolean paused);

    void release();

    boolean canAcceptFrame(Clock2 requesterClock);

    void enqueueFrame(
            Clock2 requesterClock,
            long bufferPresentationTimeUs,
            int bufferIndex,
            List bufferFormats);
    boolean queueBuffer(long bufferPresentationTimeUs, BufferEntry bufferInfo);
    void start();
    void signalEndOfStream();

    void reset();
}
