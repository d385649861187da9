package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/**
 * Runs each task at the start of the next frame, through the Choreographer's frame callbacks.
 * kind is kept for the caller's bookkeeping.
 */
public final class FrameExecutor implements Executor {
    public final Choreographer choreographer;
    public final int kind;

    public FrameExecutor(Choreographer choreographer, int kind) {
        this.choreographer = choreographer;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        this.choreographer.postFrameCallback(frameTimeNanos -> command.run());
    }
}
