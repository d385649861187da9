package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * The video sink's side of a render context: the executor its notices run on, the output
 * surface, the decoded buffers waiting in presentation order, the frame-rendered callback and
 * the controller started by the first rendered frame and stopped by a dropped one.
 */
public final class RendererState {
    public final Executor executor;
    public final FrameCallback frameRenderer;
    public final Controller controller;
    public final Queue pendingBuffers = new ArrayDeque();
    public Surface surface;

    public RendererState(Executor executor, FrameCallback frameRenderer, Controller controller) {
        this.executor = executor;
        this.frameRenderer = frameRenderer;
        this.controller = controller;
    }

    public interface FrameCallback {
        void onRendered(long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat);
    }

    public interface Controller {
        void start();

        void stop();
    }
}
