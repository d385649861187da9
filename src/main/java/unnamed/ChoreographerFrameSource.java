package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The dispatcher of a thread with a Looper: it runs its tasks through handler, and frameClock, the
 * context element of its frame clock, stands for the frames of choreographer. contextState is the
 * main thread's: that dispatcher and its frame clock, made on first read.
 */
public final class ChoreographerFrameSource extends Dispatcher2 {
    /** Marker read by the per-thread factory. */
    public static final Object Companion = new Object();

    /** The key of a frame clock in a context. */
    public static final ConfigOwner FRAME_CLOCK = new ConfigOwner() {
        @Override
        public String toString() {
            return "MonotonicFrameClock";
        }
    };

    public static final LazyValue contextState = new LazyValue(() -> {
        Looper mainLooper = Looper.getMainLooper();
        Choreographer choreographer;
        if (Looper.myLooper() == mainLooper) {
            choreographer = Choreographer.getInstance();
        } else {
            // A Choreographer belongs to the thread that asks for it: the main one is asked for there.
            FutureTask<Choreographer> task = new FutureTask<>(Choreographer::getInstance);
            new Handler(mainLooper).post(task);
            try {
                choreographer = task.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException("no main thread Choreographer", e);
            }
        }
        ChoreographerFrameSource source = new ChoreographerFrameSource(choreographer,
                AmbientSettingsSource.createAsyncHandler(mainLooper));
        return source.plus(source.frameClock);
    });

    public final Choreographer choreographer;
    public final Handler handler;
    public final ContextElement frameClock;

    public ChoreographerFrameSource(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.frameClock = () -> FRAME_CLOCK;
    }

    @Override
    public final void dispatch(CoroutineContext2 context, Runnable block) {
        this.handler.post(block);
    }
}
